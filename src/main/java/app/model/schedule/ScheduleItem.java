/*
 * One scheduled match as plain strings: date, name, time and vanue.
 */
package app.model.schedule;

public class ScheduleItem {
    public String date, name, time, vanue;
}
