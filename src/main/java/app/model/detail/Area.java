/*
 * Named area with key and code; country and parent stay untyped.
 */
package app.model.detail;

public class Area {
    public String name, key, code;
    public Object country, parent;
}
