/*
 * Converts the audio network models into the domain models the player uses. An unlock reply
 * becomes AudioChapterUnlock: its chapter, hint and balance go through the helpers below, and the
 * integer flags success and actual become booleans by comparing them with 1. toChapterUnlockFM
 * then rebuilds that chapter in the FM form and attaches the chapter's audio. Chapter mapping
 * follows the prevChapter and nextChapter links recursively.
 */
package mapper

import app.audio.AudioChapterUnlock
import app.audio.AudioInfoDetail
import app.audio.ChapterAudioInfo
import app.audio2.AudioChapterUnlockFM
import com.elritix.data.audio.network.model.AudioBalanceModel
import com.elritix.data.audio.network.model.AudioChapterDetailInfoModel
import com.elritix.data.audio.network.model.AudioChapterDetailModel
import com.elritix.data.audio.network.model.AudioChapterUnlockHintModel
import com.elritix.data.audio.network.model.AudioInfoDetailModel
import com.elritix.data.audio.network.model.ChapterAudioInfoModel
import com.elritix.domain.audio.model.AudioBalance
import com.elritix.domain.audio.model.AudioChapterDetail
import com.elritix.domain.audio.model.AudioChapterUnlockHint
import com.elritix.domain.audio.model.fm.AudioChapterDetailFM

/** An audio chapter unlock reply as the player takes it; success and this_subscribe are 1 when set. */
fun AudioChapterDetailInfoModel.toChapterUnlock() = AudioChapterUnlock(
    success = success == 1,
    code = code,
    desc = desc,
    content = chapter.toAudioChapterDetail(),
    hint = hint?.toAudioChapterUnlockHint(),
    actualUnlock = actual == 1,
    unlockPrice = realUnlockPrice,
    balance = balance?.toAudioBalance()
)

/** The same unlock with its chapters in the FM form, each carrying audioInfo when one is given. */
fun AudioChapterUnlock.toChapterUnlockFM(audioInfo: ChapterAudioInfo?) = AudioChapterUnlockFM(
    success = success,
    code = code,
    desc = desc,
    content = content.toAudioChapterDetailFM(audioInfo),
    hint = hint,
    actualUnlock = actualUnlock,
    unlockPrice = unlockPrice,
    balance = balance
)

/**
 * Neighbours are mapped with this same function, so each neighbour keeps its own prev and next
 * links. The recursion stops at the first null link in each direction.
 */
fun AudioChapterDetailModel.toAudioChapterDetail(): AudioChapterDetail = AudioChapterDetail(
    id = id,
    name = name,
    vip = vip,
    prevChapter = prevChapter?.toAudioChapterDetail(),
    nextChapter = nextChapter?.toAudioChapterDetail(),
    content = content,
    hash = hash,
    chapterCode = chapterCode
)

/**
 * Only the chapter this is called on gets audioInfo. Its neighbours are converted with null, so
 * they carry no audio. The audio is assigned on the built object in also, after construction.
 */
fun AudioChapterDetail.toAudioChapterDetailFM(audioInfo: ChapterAudioInfo?): AudioChapterDetailFM =
    AudioChapterDetailFM(
        id = id,
        name = name,
        vip = vip,
        prevChapter = prevChapter?.toAudioChapterDetailFM(null),
        nextChapter = nextChapter?.toAudioChapterDetailFM(null),
        content = content,
        hash = hash,
        chapterCode = chapterCode
    ).also { it.audioInfo = audioInfo }

/**
 * Copies every hint field under the same name, with no value changed.
 */
fun AudioChapterUnlockHintModel.toAudioChapterUnlockHint() = AudioChapterUnlockHint(
    discount = discount,
    discountText = discountText,
    readTips = readTips,
    isNewBook = isNewBook,
    originalPrice = originalPrice,
    vipPrice = vipPrice,
    dedicatedPremium = dedicatedPremium,
    realPrice = realPrice,
    buyVipTips = buyVipTips,
    type = type
)

/**
 * Copies the balance field by field under the same names: coin, premium, and the gold and cash
 * totals with their remainders.
 */
fun AudioBalanceModel.toAudioBalance() = AudioBalance(
    coin = coin,
    premium = premium,
    goldTotal = goldTotal,
    goldRemain = goldRemain,
    cashTotal = cashTotal,
    cashRemain = cashRemain
)

/** A chapter's audio as the player takes it. */
fun ChapterAudioInfoModel.toChapterAudioInfo() =
    ChapterAudioInfo(audioDetail.toAudioInfoDetail())

/**
 * The cover goes through mapToDomain only when the model has one; otherwise it stays null. Every
 * other field is copied as it is.
 */
fun AudioInfoDetailModel.toAudioInfoDetail() = AudioInfoDetail(
    audioType = audioType,
    bookCover = bookCover?.mapToDomain(),
    bookId = bookId,
    bookName = bookName,
    chapterId = chapterId,
    chapterName = chapterName,
    during = during,
    filePath = filePath,
    size = size,
    timePoints = timePoints,
    ageClass = ageClass,
    subclassName = subclassName
)
