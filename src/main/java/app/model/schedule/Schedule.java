/*
 * Schedule holding a list of ScheduleItem matches.
 */
package app.model.schedule;

import java.util.List;

public class Schedule {

    public List<ScheduleItem> matches;
}
