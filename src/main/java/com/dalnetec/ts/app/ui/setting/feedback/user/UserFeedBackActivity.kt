package com.dalnetec.ts.app.ui.setting.feedback.user

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit

class UserFeedBackActivity:AppCompatActivity() {
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is replaced on every onCreate, including after recreation.
        supportFragmentManager.commit {
            replace(android.R.id.content, UserFeedBackFragment())
        }
    }
}
