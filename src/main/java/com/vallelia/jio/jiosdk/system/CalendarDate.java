package com.vallelia.jio.jiosdk.system;

/**
 * <CalendarDate gives all the information about date
 */
public class CalendarDate {
	/**
	 * Plain holder with package-private fields, so classes in this package can bypass the
	 * accessors. The setters store values without range checks, and nothing here fixes whether
	 * months or weekday count from zero or one.
	 */
	int year;
	int months;
	int weekday;
	int day;
	int hours;
	int mins;

	/**
	 * Get year
	 *
	 * @return year
	 */
	public int getYear() {
		return year;
	}

	/**
	 * Set year
	 *
	 * @param year Year
	 */
	public void setYear(int year) {
		this.year = year;
	}

	/**
	 * Get month
	 *
	 * @return month
	 */
	public int getMonths() {
		return months;
	}

	/**
	 * Set month
	 *
	 * @param months
	 */
	public void setMonths(int months) {
		this.months = months;
	}

	/**
	 * Get weekday
	 *
	 * @return day
	 */
	public int getWeekday() {
		return weekday;
	}

	/**
	 * Set weekday
	 *
	 * @param weekday Weekday
	 */

	public void setWeekday(int weekday) {
		this.weekday = weekday;
	}

	/**
	 * Get day
	 *
	 * @return day
	 */
	public int getDay() {
		return day;
	}

	/**
	 * Set day
	 *
	 * @param day Day
	 */
	public void setDay(int day) {
		this.day = day;
	}

	/**
	 * Get hours
	 *
	 * @return hours
	 */
	public int getHours() {
		return hours;
	}

	/**
	 * Set hour
	 *
	 * @param hours Hour
	 */
	public void setHours(int hours) {
		this.hours = hours;
	}

	/**
	 * Get minutes
	 *
	 * @return mins
	 */
	public int getMins() {
		return mins;
	}

	/**
	 * Set minutes
	 *
	 * @param mins Minutes
	 */
	public void setMins(int mins) {
		this.mins = mins;
	}

}
