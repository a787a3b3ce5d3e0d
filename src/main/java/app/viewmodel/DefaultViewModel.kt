package app.viewmodel

import androidx.lifecycle.ViewModel

/** The view model of kind 0: a screen that keeps no state of its own beyond its lifetime. */
class DefaultViewModel : ViewModel()
