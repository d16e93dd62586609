/*
 * Adapts data binding's four-argument text-changed callback to one listener shared by several
 * fields. It passes a fixed source id and the new text, and drops start, before and count.
 */
package azul.vpn.android.generated.callback;

public final class OnTextChanged implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
    final Listener mListener;
    final int mSourceId;

    public OnTextChanged(int sourceId, Listener listener) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mListener._internalCallbackOnTextChanged(mSourceId, s);
    }

    public interface Listener {
        void _internalCallbackOnTextChanged(int sourceId, CharSequence s);
    }
}
