/*
 * Stand-in for ActiveAndroid's Application base class: a plain android.app.Application.
 */
package com.activeandroid.app;

/**
 * Unlike ActiveAndroid's Application, this stub never initializes ActiveAndroid in onCreate.
 */
public class Application extends android.app.Application {
}
