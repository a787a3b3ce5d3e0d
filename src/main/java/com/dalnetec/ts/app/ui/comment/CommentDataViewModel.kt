package com.dalnetec.ts.app.ui.comment

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.BookRepository
import io.reactivex.subjects.c_2
import of.BookDataSource

class CommentDataViewModel(
    private val type: Int,
    repository: BookRepository
) : DisposableContainer() {
    private val repository: BookDataSource = repository
    val dataSubject: c_2<Any> = c_2.create<Any>()
}
