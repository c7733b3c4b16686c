/*
 * Chase target in runs and balls, with the dl_applied flag.
 */
package app.model.match;

public class Target {
    public int runs, balls;
    public boolean dl_applied;
}
