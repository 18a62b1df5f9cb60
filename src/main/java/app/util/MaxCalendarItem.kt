/*
 * Subclasses FeatureItem, passing the fixed string max_calendar to its constructor.
 */
package app.util

class MaxCalendarItem : FeatureItem("max_calendar")
