/*
 * Inserts three tasks that differ in priority, repeat rule, alarm and done state. It then drives
 * the export screen, runs the export service it starts, and reads the CSV that service writes. The
 * service is built and started by hand from the captured intent, and the test waits until it stops
 * itself before reading the file. Relaunching the screen afterwards checks that it now offers a
 * re-export and sharing.
 */
package com.tt.timeline.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.tt.rrule.RRuleWriter;
import com.tt.rrule.model.WeeklyRule;
import com.tt.timeline.R;
import com.tt.timeline.model.entity.Schedule;
import com.tt.timeline.model.mapper.ScheduleMapper;
import com.tt.timeline.service.ExportHelper;
import com.tt.timeline.services.ExportTaskService;
import com.tt.timeline.storage.TimelineDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExportActivityTest {

    /**
     * Tasks are written with insertEvent straight from a Schedule, with priority, rule, alarm and
     * end all set.
     */
    private static void insert(Calendar deadline, String content, int priority, String rrule, long alarm, long end) {
        Schedule task = ScheduleMapper.fromCalendar(deadline);
        task.setContent(content);
        task.setPriority(priority);
        task.setRrule(rrule);
        task.setAlarm(alarm);
        task.setEnd(end);
        TimelineDao.getInstance().insertEvent(task);
    }

    @Test
    public void exportWritesOneCsvRowPerTask() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        WeeklyRule mondayWednesday = new WeeklyRule();
        // A weekly rule on Monday and Wednesday is exported as "每周一,三". Because that contains a
        // comma, the field is quoted.
        mondayWednesday.setDays(new String[]{"MO", "WE"});
        insert(new GregorianCalendar(2026, Calendar.DECEMBER, 14, 9, 0), "交周报", 3,
                new RRuleWriter(mondayWednesday).format(), 0, 0);
        GregorianCalendar march5 = new GregorianCalendar(2026, Calendar.MARCH, 5, 8, 30);
        // A nonzero alarm is exported as √, and a yearly rule as its month and day, 每年3月5号.
        insert(march5, "交房租", 2, "RRULE:FREQ=YEARLY", march5.getTimeInMillis(), 0);
        // An end of 1 marks the task done (√), and a null rule is exported as 不重复.
        insert(new GregorianCalendar(2026, Calendar.DECEMBER, 18, 20, 0), "买菜", 1, null, 0, 1L);

        Application app = RuntimeEnvironment.getApplication();
        ExportActivity screen = Robolectric.buildActivity(ExportActivity.class, ExportActivity.createIntent(app)).setup().get();
        TextView export = screen.findViewById(R.id.export);
        assertEquals("导出", export.getText().toString());
        // Before any export the button reads 导出 and sharing is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.share).getVisibility());
        export.performClick();
        assertTrue(screen.isFinishing());

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ExportTaskService.class.getName(), started.getComponent().getClassName());
        final ExportTaskService service = Robolectric.buildService(ExportTaskService.class, started)
                .create().startCommand(0, 1).get();
        // The file is complete only once the service has stopped itself.
        WeatherActivityTest.waitFor(() -> shadowOf(service).isStoppedBySelf());

        File file = ExportHelper.getExportFile();
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        assertEquals("时间,内容,重要性,是否有闹钟,重复模式,是否完成", lines.get(0));
        List<String> rows = lines.subList(1, lines.size());
        // Each line starts with its date, so sorting puts the rows in date order and leaves the
        // header out of the comparison. Priorities 3, 2 and 1 come out as 紧急, 重要 and 普通.
        Collections.sort(rows);
        assertEquals(Arrays.asList(
                "2026-03-05 08:30,交房租,重要,√,每年3月5号,×",
                "2026-12-14 09:00,交周报,紧急,×,\"每周一,三\",×",
                "2026-12-18 20:00,买菜,普通,×,不重复,√"), rows);

        // With an export on disk, the screen offers a re-export and shows the share button.
        ExportActivity again = Robolectric.buildActivity(ExportActivity.class, ExportActivity.getLaunchIntent()).setup().get();
        assertEquals("重新导出", ((TextView) again.findViewById(R.id.export)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.share).getVisibility());
    }
}
