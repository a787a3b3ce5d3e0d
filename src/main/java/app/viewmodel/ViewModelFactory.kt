/*
 * Builds a ViewModel chosen by the type fixed at construction, not by the requested class. For
 * types 1, 2 and any value other than 0 to 3, the factory checks that the requested class can hold
 * the produced model and throws IllegalArgumentException if not. Types 0 and 3 return their model
 * without that check.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.exposure.ExposureViewModel
import com.dalnetec.ts.app.ui.account.email.bindemail.BindOrLoginEmailViewModel
import com.dalnetec.ts.app.ui.account.email.changeemail.ChangeEmailViewModel
import com.dalnetec.ts.app.ui.common.PatternHolder
import com.evbetor.app.injection.RepositoryProvider as AppStores
class ViewModelFactory(val type: Int) : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return when (type) {
      0 -> DefaultViewModel() as T
      1 -> {
        // isAssignableFrom lets a requested supertype such as ViewModel pass, as well as the exact
        // class.
        if (!modelClass.isAssignableFrom(BindOrLoginEmailViewModel::class.java)) {
          throw IllegalArgumentException("Unknown ViewModel class")
        }
        // Both email models get the account and auth stores from the repository provider.
        BindOrLoginEmailViewModel(AppStores.accountStore(), AppStores.authStore()) as T
      }
      2 -> {
        if (!modelClass.isAssignableFrom(ChangeEmailViewModel::class.java)) {
          throw IllegalArgumentException("Unknown ViewModel class")
        }
        ChangeEmailViewModel(AppStores.accountStore(), AppStores.authStore()) as T
      }
      3 -> PatternHolder() as T
      else -> {
        if (!modelClass.isAssignableFrom(ExposureViewModel::class.java)) {
          throw IllegalArgumentException("Unknown ViewModel class")
        }
        ExposureViewModel() as T
      }
    }
  }
}
