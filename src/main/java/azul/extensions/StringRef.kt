/*
 * Holds either a string resource id or a literal string, resolves it to text with a Context, and
 * can be written to and read from a Parcel. The two setters clear each other, so at most one is
 * non-null at a time; when both constructor arguments are given, init assigns string last and ref
 * ends up null.
 */
package azul.extensions

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

class StringRef(private val refParam: Int? = null, private val stringParam: String? = null) : Parcelable {
    var ref: Int? = null
        set(newValue) {
            field = newValue
            newValue?.run {
                string = null
            }
        }
    var string: String? = null
        set(newValue) {
            field = newValue
            newValue?.run {
                ref = null
            }
        }

    init {
        ref = refParam
        string = stringParam
    }

    override fun toString() = "$ref - $string"

    fun getString(context: Context, args1: Any? = null, args2: Any? = null, args3: Any? = null): String {
        var message = ""

        when {
            ref != null -> {
                // Null arguments are dropped, so later ones shift position: args1 null and args2
                // "x" gives "x" as the first format argument.
                val args = mutableListOf<Any>()
                args1?.run { args.add(this) }
                args2?.run { args.add(this) }
                args3?.run { args.add(this) }

                message = if (args.isEmpty()) {
                    context.getString(ref!!)
                } else {
                    ref?.run { context.getString(this, *args.toTypedArray()) }
                } ?: return message
            }

            string != null -> {
                return string ?: return message
            }
        }

        return message
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The inner writeInt(1) runs before the outer write, giving 0 then the string for a null
        // id, or 1, the id, then the string; the constructor arguments, not later setter values,
        // are written.
        dest.writeInt((refParam == null).let {
            if (it) 0 else {
                dest.writeInt(1)
                refParam!!
            }
        })
        dest.writeString(stringParam)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringRef> = object : Parcelable.Creator<StringRef> {
            override fun createFromParcel(source: Parcel) = StringRef((source.readInt() == 0).let {
                if (it) null else {
                    source.readInt()
                }
            }, source.readString())

            override fun newArray(size: Int): Array<StringRef?> = arrayOfNulls(size)
        }
    }
}
