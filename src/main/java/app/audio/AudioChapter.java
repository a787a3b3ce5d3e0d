package app.audio;

import com.squareup.moshi.Json;

/**
 * One chapter of a book's audio list: the chapter, how long its audio plays and how large it is.
 * Absent keys keep their zero values.
 */
public final class AudioChapter {
    @Json(name = "chapter_id")
    public int chapterId;

    @Json(name = "play_time")
    public int playTime;

    @Json(name = "audio_during")
    public long audioDuring;

    @Json(name = "audio_size")
    public int audioSize;
}
