/*
 * Stand-in for the SlidingMenu library, which no registry serves: nothing calls it, so it only
 * gives the type that LessonActivity declares.
 */
package com.jeremyfeinstein.slidingmenu.lib;

/**
 * Unlike the library's SlidingMenu, this stub is no view and has no members.
 */
public class SlidingMenu {
}
