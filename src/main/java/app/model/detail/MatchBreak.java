/*
 * Break in live play: a reason string and an untyped duration note.
 */
package app.model.detail;

public class MatchBreak {


        public Object duration_note;
        public String reason ;

}
