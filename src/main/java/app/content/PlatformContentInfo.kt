package app.content

import android.content.ClipDescription
import android.net.Uri

/** Content handed in by a keyboard or another app: its address, its description and a link. */
class PlatformContentInfo(
    @JvmField val uri: Uri,
    @JvmField val description: ClipDescription,
    @JvmField val linkUri: Uri?,
)
