package app.model.detail;

/**
 * Unlike InningsPair, all four innings use the same InningsDetail type.
 */
public class InningsPairDetail {

    // Field names are the JSON keys of the innings
    public InningsDetail a_1;

    public InningsDetail a_2;

    public InningsDetail b_1;

    public InningsDetail b_2;

}
