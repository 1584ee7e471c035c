/*
 * Builds one batch page from arguments: newInstance packs the title, description and two parallel
 * string lists into a Bundle, and onCreateView reads them back and joins each day label with the
 * time at the same index into one schedule text. The fragment must be created through newInstance,
 * since onCreateView reads getArguments() without a null check.
 */
package howdy.app.com.howdy.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import howdy.app.com.howdy.R;

/**
 * One batch page of a group's batch pager: its title, description and, per day, the day label
 * (e.g. "Monday : ") with its times.
 */
public class BatchFragment extends Fragment {

    public static Fragment newInstance(ArrayList cal, ArrayList days, String title, String desc) {
        BatchFragment fragment = new BatchFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("cal", cal);
        bundle.putStringArrayList("days", days);
        bundle.putString("title", title);
        bundle.putString("desc", desc);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.batch_fragment, container, false);
        ArrayList<String> cal = getArguments().getStringArrayList("cal");
        ArrayList<String> days = getArguments().getStringArrayList("days");
        ((TextView) view.findViewById(R.id.batch_title)).setText(getArguments().getString("title"));
        ((TextView) view.findViewById(R.id.batch_desc)).setText(getArguments().getString("desc"));
        StringBuilder schedule = new StringBuilder();
        // days drives the loop, so cal must hold at least as many entries as days, and extra cal
        // entries are ignored. With days ["Monday : ", "Tuesday : "] and cal ["9-10", "5-6"] the
        // text is "Monday : 9-10\nTuesday : 5-6\n", and trim then drops the final newline.
        for (int i = 0; i < days.size(); i++) {
            schedule.append(days.get(i)).append(cal.get(i)).append("\n");
        }
        ((TextView) view.findViewById(R.id.batch_schedule)).setText(schedule.toString().trim());
        return view;
    }
}
