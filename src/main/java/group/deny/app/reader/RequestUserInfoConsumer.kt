/*
 * Once user info arrives, requests bookmarks with that user's id.
 */
package group.deny.app.reader

import app.model.UserInfo

class RequestUserInfoConsumer(private val viewModel: BookReaderViewModel): Function1<UserInfo, Unit> {

    override fun invoke(content: UserInfo) {
        viewModel.requestBookmark(content.id)
    }
}
