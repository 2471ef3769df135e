// Replacement for library necer NCalendar (not served): what made the calendar's date change.
package com.necer.enumeration;

public enum DateChangeBehavior {
    INITIALIZE, CLICK, PAGE, API, CLICK_PAGE
}
