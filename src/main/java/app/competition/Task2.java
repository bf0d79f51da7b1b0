/*
 * Read-only view of a task: text fields, start and end times, points, progress, TaskStatus and
 * completion flag.
 */
package app.competition;

import java.time.LocalDateTime;

public interface Task2 {
    String getCategory();

    String getDescription();

    LocalDateTime getEndDate();

    int getPoints();

    int getProgress();

    LocalDateTime getStartDate();

    TaskStatus getStatus();

    String getTitle();

    boolean isCompleted();
}
