/*
 * Inflates one walkthrough page and fills its title and text from two parallel string arrays,
 * indexed by the page's position argument.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalvavo.shipper.R;

/**
 * One page of the on-boarding walkthrough; the argument "frag_pos" (1 to 4) picks its title and text.
 */
public class OnBoardPageFragment extends Fragment {

    /**
     * Both arrays must keep the same length and order, since one index picks from each.
     */
    private static final int[] TITLES = {R.string.on_board_title_1, R.string.on_board_title_2, R.string.on_board_title_3, R.string.on_board_title_4};
    private static final int[] TEXTS = {R.string.on_board_text_1, R.string.on_board_text_2, R.string.on_board_text_3, R.string.on_board_text_4};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_on_board_page, container, false);
        // No arguments or no key both fall back to page 1; position 3, say, reads index 2 of each
        // array. Any value outside 1 to 4 indexes past the arrays and throws.
        int position = getArguments() != null ? getArguments().getInt("frag_pos", 1) : 1;
        ((TextView) view.findViewById(R.id.on_board_title_tv)).setText(TITLES[position - 1]);
        ((TextView) view.findViewById(R.id.on_board_text_tv)).setText(TEXTS[position - 1]);
        return view;
    }
}
