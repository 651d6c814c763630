package com.tt.timeline.util;

import java.util.Calendar;

public class DateUtils2 {

  public static long clearDate(long time){
          Calendar calendar = Calendar.getInstance();
          calendar.setTimeInMillis(time);
          calendar.set(Calendar.YEAR, 0);
          calendar.set(Calendar.MONTH, Calendar.JANUARY);
          calendar.set(Calendar.DAY_OF_MONTH, 0);

          return calendar.getTimeInMillis();
  }

  public static String formatCalendar(Calendar calendar){
          // The "cal : " prefix labels the output.
          return "cal : " + DateUtils.formatDateTime(calendar.getTimeInMillis());
  }

  public static Calendar now(){
          Calendar calendar = Calendar.getInstance();
          calendar.setTimeInMillis(DateUtils.currentTimeMillis());
          return calendar;
  }

  /**
   * False if either is null; otherwise compares exact instants, not fields.
   */
  public static boolean sameTimeMillis(Calendar c1, Calendar c2){
          return (c1 != null && c2 != null && c1.getTimeInMillis() == c2.getTimeInMillis());
  }

  /**
   * Midnight of the day of time, milliseconds included, so that it can serve as a day key.
   */
  public static long dayStart(long time){
          Calendar calendar = Calendar.getInstance();
          calendar.setTimeInMillis(time);
          calendar.set(Calendar.MILLISECOND, 0);
          return DateUtils.startOfDay(calendar);
  }

  public static String formatMillis(long millis){
          return "cal : " + DateUtils.formatDateTime(millis);
  }

}
