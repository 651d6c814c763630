/*
 * Writes schedules to a UTF-8, comma-separated CSV file: first a header row from the caller's
 * columns, then one row per schedule. Each row holds the formatted deadline, the content, a
 * localized status title, an alarm mark, a Chinese description of the repeat rule and a done mark.
 * The repeat text and the done mark both come from parsing the schedule's rrule against its
 * deadline. One lazily created instance is shared, and export is synchronized on it, so concurrent
 * exports run one after another.
 */
package com.tt.timeline.backup;

import com.csvreader.CsvWriter;
import com.tt.rrule.Recurrence;
import com.tt.timeline.util.DateUtils;
import com.tt.rrule.model.WeeklyRule;
import com.tt.timeline.TimeLineApp;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.sort.IconHelper;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

public class CsvExporter {
    private static CsvExporter instance;

    private CsvExporter() {

    }

    public static synchronized CsvExporter getInstance() {
        if (instance == null) {
            instance = new CsvExporter();
        }

        return instance;
    }

    /**
     * Gives × for any schedule that repeats daily, weekly, monthly or yearly, or whose end is 0.
     * Otherwise it gives √, so a non-repeating schedule with a non-zero end is marked done.
     */
    private String formatDoneMark(Schedule schedule) {
        Recurrence r = new Recurrence(schedule.getDeadline(), schedule.getRrule());
        String frequency = r.getFrequency();

        String mark = "√";
        if (frequency.equals("DAILY") ||
                frequency.equals("WEEKLY") ||
                frequency.equals("MONTHLY") ||
                frequency.equals("YEARLY") ||
                schedule.getEnd() == 0) {
            mark = "×";
        }
        return mark;
    }

    /**
     * Maps an upper-case two-letter weekday code to its Chinese numeral. Any other code throws
     * IllegalArgumentException, which export lets propagate to its caller.
     */
    private String weekdayToChinese(String dayStr) {
        String mark;
        if (dayStr.equals("MO")) {
            mark = "一";
        } else if (dayStr.equals("TU")) {
            mark = "二";
        } else if (dayStr.equals("WE")) {
            mark = "三";
        } else if (dayStr.equals("TH")) {
            mark = "四";
        } else if (dayStr.equals("FR")) {
            mark = "五";
        } else if (dayStr.equals("SA")) {
            mark = "六";
        } else if (dayStr.equals("SU")) {
            mark = "日";
        } else {
            throw new IllegalArgumentException("weekday not exist");
        }

        return mark;
    }

    /**
     * Joins the mapped days with commas and no spaces, so {"MO","FR"} becomes 一,五; an empty array
     * gives an empty string.
     */
    private String weekdaysToChinese(String[] weekdays) {
        StringBuilder builder = new StringBuilder();
        if (weekdays.length > 0) builder.append(weekdayToChinese(weekdays[0]));
        for (int i = 1; i < weekdays.length; i++) {
            builder.append(',');
            builder.append(weekdayToChinese(weekdays[i]));
        }

        return builder.toString();
    }

    /**
     * Monthly and yearly texts take the day and month from the deadline itself. fields[2] is the
     * day and fields[1] is shifted by one, so fields[1]=2 and fields[2]=5 under YEARLY give
     * 每年3月5号. Any other frequency falls back to 不重复.
     */
    private String formatRepeat(Schedule schedule) {
        Recurrence r = new Recurrence(schedule.getDeadline(), schedule.getRrule());
        String frequency = r.getFrequency();
        String repeat;

        if (frequency.equals("DAILY")) {
            repeat = "每天";
        } else if (frequency.equals("WEEKLY")) {
            WeeklyRule rule = (WeeklyRule) r.getRule();
            repeat = "每周" + weekdaysToChinese(rule.getDays());
        } else if (frequency.equals("MONTHLY")) {
            int[] fields = DateUtils.toFields(schedule.getDeadline());
            repeat = "每月" + fields[2] + "号";
        } else if (frequency.equals("YEARLY")) {
            int[] fields = DateUtils.toFields(schedule.getDeadline());
            repeat = "每年" + (fields[1] + 1) + "月" + fields[2] + "号";
        } else {
            repeat = "不重复";
        }

        return repeat;
    }

    /**
     * The writer is closed in finally, so the file is released even when a row fails; rows written
     * before the failure stay in the file.
     */
    public synchronized void export(String saveFilePath, String[] columns, List<Schedule> data) throws IOException {
        CsvWriter writer = new CsvWriter(saveFilePath, ',', Charset.forName("utf-8"));
        try {
            writer.writeRecord(columns);
            for (Schedule s : data) {
                // Column order is fixed: deadline as yyyy-MM-dd HH:mm, content, status title, √
                // when alarm is positive, repeat text, done mark. The caller's header columns
                // should follow the same order.
                String[] line = new String[]{
                        DateUtils.formatDate("yyyy-MM-dd HH:mm", s.getDeadline()),
                        s.getContent(),
                        TimeLineApp.getInstance().getString(IconHelper.getTitleRes(TimeLineApp.getInstance(), s.getStatus())),
                        s.getAlarm() > 0 ? "√" : "×",
                        formatRepeat(s),
                        formatDoneMark(s)
                };

                writer.writeRecord(line);
            }
        } finally {
            writer.close();
        }
    }
}
