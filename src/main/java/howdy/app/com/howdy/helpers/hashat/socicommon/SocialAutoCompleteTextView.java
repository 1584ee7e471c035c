package howdy.app.com.howdy.helpers.hashat.socicommon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.MultiAutoCompleteTextView;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

/**
 * A text field that suggests hashtags after "#" and user names after "@". The word being typed
 * after the symbol is filtered against the hashtag or mention adapter, and a picked suggestion
 * replaces that word, followed by a space.
 */
public class SocialAutoCompleteTextView extends AppCompatMultiAutoCompleteTextView {

    private ArrayAdapter<Hashtag> hashtagAdapter;
    private ArrayAdapter<Mention> mentionAdapter;

    public SocialAutoCompleteTextView(Context context) {
        super(context);
        init();
    }

    public SocialAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setThreshold(1);
        setTokenizer(new SymbolTokenizer());
    }

    public void setHashtagAdapter(ArrayAdapter<Hashtag> adapter) {
        hashtagAdapter = adapter;
        if (getAdapter() == null) {
            setAdapter(adapter);
        }
    }

    public void setMentionAdapter(ArrayAdapter<Mention> adapter) {
        mentionAdapter = adapter;
        if (getAdapter() == null) {
            setAdapter(adapter);
        }
    }

    @Override
    protected void performFiltering(CharSequence text, int start, int end, int keyCode) {
        ArrayAdapter<?> adapter = text.charAt(start - 1) == '@' ? mentionAdapter : hashtagAdapter;
        if (adapter != null) {
            if (getAdapter() != adapter) {
                setAdapter(adapter);
            }
            super.performFiltering(text, start, end, keyCode);
        }
    }

    /**
     * A token is the word right after a "#" or "@"; text without such a symbol has none.
     */
    private static class SymbolTokenizer implements MultiAutoCompleteTextView.Tokenizer {

        private static boolean isSymbol(char c) {
            return c == '#' || c == '@';
        }

        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            int i = cursor;
            while (i > 0 && !Character.isWhitespace(text.charAt(i - 1)) && !isSymbol(text.charAt(i - 1))) {
                i--;
            }
            return i > 0 && isSymbol(text.charAt(i - 1)) ? i : cursor;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            int i = cursor;
            while (i < text.length() && !Character.isWhitespace(text.charAt(i))) {
                i++;
            }
            return i;
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            return text + " ";
        }
    }
}
