package com.dalnetec.ts.app

/** Marks an activity (a BaseActivity) whose pages schedule the user action dialogs. */
interface PageHostActivity
