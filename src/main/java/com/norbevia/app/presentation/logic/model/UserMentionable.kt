package com.norbevia.app.presentation.logic.model

import android.os.Parcel
import android.os.Parcelable
import com.linkedin.android.spyglass.mentions.Mentionable

/**
 * A community user as a mention: the editor shows and filters by the full name, which is also
 * the text MentionsHandler.processMentions turns back into the stored markup.
 */
data class UserMentionable(val id: Int, val name: String, val avatarUrl: String) : Mentionable {

    override fun getSuggestibleId() = id

    override fun getSuggestiblePrimaryText() = name

    /**
     * The NONE display mode shows nothing; every other mode shows the full name.
     */
    override fun getTextForDisplayMode(mode: Mentionable.MentionDisplayMode) =
        if (mode == Mentionable.MentionDisplayMode.NONE) "" else name

    /**
     * One delete removes the whole mention, not a single character of the name.
     */
    override fun getDeleteStyle() = Mentionable.MentionDeleteStyle.FULL_DELETE

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads in this order, so the two must stay in step.
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(avatarUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserMentionable> {
            override fun createFromParcel(source: Parcel) =
                UserMentionable(source.readInt(), source.readString().orEmpty(), source.readString().orEmpty())

            // Java callers of the parcel need the nullable array.
            override fun newArray(size: Int) = arrayOfNulls<UserMentionable>(size)
        }
    }
}
