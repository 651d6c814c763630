/*
 * Date and time helpers over java.util.Calendar, using the default time zone and locale. They
 * provide fixed-pattern formatters built on formatDate, day-boundary values, same-day tests, and
 * adjustments that replace only the date or only the time. isToday, isTomorrow and now read the
 * clock through currentTimeMillis. formatRelativeDate combines isToday, isTomorrow and weekdayName
 * into a label, using localized strings reached through TimeLineApp.getInstance().
 */
package com.tt.timeline.util;

import android.content.Context;

import com.tt.timeline.R;
import com.tt.timeline.TimeLineApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

  public static long currentTimeMillis() {
    return System.currentTimeMillis();
  }
  
  /**
   * Mutates the calendar passed in. The millisecond field is left as it was, so the result can be
   * up to 999 ms past midnight; dayStart clears that field before calling this.
   */
  public static long startOfDay(Calendar calendar){
          calendar.set(Calendar.HOUR_OF_DAY,0);
          calendar.set(Calendar.MINUTE,0);
          calendar.set(Calendar.SECOND,0);
          return calendar.getTimeInMillis();
  }
  
  /**
   * Accepts only the Calendar.SUNDAY to Calendar.SATURDAY values (1 to 7) and throws for anything
   * else. All seven strings are loaded on every call.
   */
  private static String weekdayName(int weekday){
          Context context = TimeLineApp.getInstance();
          String sunday = context.getString(R.string.sunday);
          String monday = context.getString(R.string.monday);
          String tuesday = context.getString(R.string.tuesday);
          String wednesday = context.getString(R.string.wednesday);
          String thursday = context.getString(R.string.thursday);
          String friday = context.getString(R.string.friday);
          String saturday = context.getString(R.string.saturday);
          String day;

          switch (weekday){
                  case Calendar.SUNDAY: day = sunday; break;
                  case Calendar.MONDAY: day = monday; break;
                  case Calendar.TUESDAY: day = tuesday; break;
                  case Calendar.WEDNESDAY: day = wednesday; break;
                  case Calendar.THURSDAY: day = thursday; break;
                  case Calendar.FRIDAY: day = friday; break;
                  case Calendar.SATURDAY: day = saturday; break;
                  default: throw new IllegalArgumentException("no such weekday");
          }

          return day;
  }
  
  public static String formatDate(String pattern, long time) {
    // Builds a new formatter on each call, in the default locale and time zone.
    SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
    return format.format(new Date(time));
  }
  
  /**
   * Returns false if either calendar is null. Year, month and date are read in each calendar's own
   * time zone.
   */
  public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null){
                return false;
        }
        return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                        && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                        && cal1.get(Calendar.DATE) == cal2.get(Calendar.DATE));
   }
  
  /**
   * Order: year, month (0-based), day of month, hour of day, minute, second, all in the default
   * time zone; isToday and isTomorrow compare indexes 0 to 2.
   */
  public static int[] toFields(long millis) {
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(millis);
    int year = cal.get(Calendar.YEAR);
    int month = cal.get(Calendar.MONTH);
    int day = cal.get(Calendar.DATE);
    int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
    int minute = cal.get(Calendar.MINUTE);
    int second = cal.get(Calendar.SECOND);

    return new int[] { year, month, day, hourOfDay, minute, second };
  }
  
  /**
   * Mutates the calendar passed in; the millisecond field is not changed.
   */
  public static long endOfDay(Calendar calendar){
          calendar.set(Calendar.HOUR_OF_DAY, 23);
          calendar.set(Calendar.MINUTE, 59);
          calendar.set(Calendar.SECOND, 59);
          return calendar.getTimeInMillis();
  }
  
  /**
   * Keeps the time of day of millis and puts it on the given date; month is 0-based.
   */
  public static long setDateFields(long millis, int dayOfMonth, int month, int year) {
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(millis);
    // Calendar is lenient by default, so day 31 in a 30-day month rolls over to the 1st of the
    // following month.
    cal.set(year, month, dayOfMonth);
    return cal.getTimeInMillis();
  }
  
  public static String formatDateTime(long time){
        return formatDate("yyyy-MM-dd HH:mm:ss", time);
  }
  
  public static String formatSlashDateTime(long time){
          return formatDate("yyyy/MM/dd HH:mm", time);
  }
  
  public static String formatRelativeDate(Calendar cal){
          Context context = TimeLineApp.getInstance();
          String today = context.getString(R.string.today);
          String tomorrow = context.getString(R.string.tomorrow);
          long startTimeMillis = cal.getTimeInMillis();
          String weekday = DateUtils.weekdayName(cal.get(Calendar.DAY_OF_WEEK));
          String label;
          
          // Today is tested before tomorrow. Any other day falls through to the month-day pattern;
          // every branch appends the weekday in parentheses.
          if (DateUtils.isToday(startTimeMillis)){
                  label = today + "(" + weekday + ")";
          }
          else if (DateUtils.isTomorrow(startTimeMillis)){
                  label = tomorrow + "(" + weekday + ")";
          }
          else{
                  SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日", Locale.getDefault());
                  label = sdf.format(new Date(startTimeMillis)) + "(" + weekday + ")";
          }

          return label;
  }
  
  public static String formatTime(long time){
        return formatDate("HH:mm", time);
  }
  
  public static String formatSlashDate(long time){
          return formatDate("yyyy/MM/dd", time);
  }
  
  public static boolean isToday(long millis){
          // True only when year, month and day of month all match the current ones in the default
          // time zone.
          int[] anchor = toFields(currentTimeMillis());
          int[] timeFields = toFields(millis);

          return (anchor[0] == timeFields[0] && anchor[1] == timeFields[1] && anchor[2] == timeFields[2]);
  }
  
  public static boolean isTomorrow(long millis){
          // roll the calendar so month and year boundaries are handled
          Calendar next = Calendar.getInstance();
          next.setTimeInMillis(currentTimeMillis());
          next.add(Calendar.DATE, 1);
          int[] anchor = toFields(next.getTimeInMillis());
          int[] timeFields = toFields(millis);

          return (anchor[0] == timeFields[0] && anchor[1] == timeFields[1] && anchor[2] == timeFields[2]);
  }
  
  /**
   * Keeps the hour, minute, second and millisecond of time and overwrites year, month and day with
   * constants. Two times from different days then differ only by their time of day.
   */
  public static long clearDate(long time){
          Calendar calendar = Calendar.getInstance();
          calendar.setTimeInMillis(time);
          calendar.set(Calendar.YEAR, 0);
          calendar.set(Calendar.MONTH, Calendar.JANUARY);
          calendar.set(Calendar.DAY_OF_MONTH, 0);

          return calendar.getTimeInMillis();
  }

  public static String formatCalendar(Calendar calendar){
          return "cal : " + DateUtils.formatDateTime(calendar.getTimeInMillis());
  }

  public static Calendar now(){
          Calendar calendar = Calendar.getInstance();
          // Routes through currentTimeMillis so that this reading of now comes from the same
          // method as isToday and isTomorrow.
          calendar.setTimeInMillis(DateUtils.currentTimeMillis());
          return calendar;
  }

  public static boolean sameTimeMillis(Calendar c1, Calendar c2){
          // Null on either side gives false. Only the instants are compared; time zones are
          // ignored.
          return (c1 != null && c2 != null && c1.getTimeInMillis() == c2.getTimeInMillis());
  }

  /**
   * Midnight of the day of time, milliseconds included, so that it can serve as a day key.
   */
  public static long dayStart(long time){
          Calendar calendar = Calendar.getInstance();
          calendar.setTimeInMillis(time);
          // Cleared here because startOfDay does not touch milliseconds; without it two times on
          // the same day could give different keys.
          calendar.set(Calendar.MILLISECOND, 0);
          return DateUtils.startOfDay(calendar);
  }

  public static String formatMillis(long millis){
          // Gives the same text as formatCalendar, but for a raw millisecond value.
          return "cal : " + DateUtils.formatDateTime(millis);
  }

}
