/*
 * Toss result for a list match: winner, election and call.
 */
package app.model.match;

public class Toss {

    public String winner, elected;
    public String called;

}
