/*
 * Shows five lists in one RecyclerView, in a fixed order: the count header, then birthdays,
 * topics, jobs and questions. getItemCount adds up their sizes. getItemViewType and getItem walk
 * the lists in the same order, subtracting each list's size from the position until it falls
 * inside one, so they agree on both the section and the element. Every row uses
 * community_list_row. The setters and update methods only replace a list reference and the shared
 * context, so callers notify afterwards.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.ChatPage;

/**
 * One list for a whole community: the count header, then birthdays, discussion topics, jobs and
 * questions, each section in the order its list holds them. A row titled "error" is its
 * section's "nothing here yet" placeholder. Tapping a birthday, topic or question opens its chat
 * page; tapping a job opens the job.
 */
public class DynamicListAdapter extends RecyclerView.Adapter<DynamicListAdapter.ViewHolder> {

    /**
     * These constants also index the sections array in onBindViewHolder, so their order must match
     * that array and the order in which the lists are walked.
     */
    private static final int HEADER = 0, BIRTHDAY = 1, TOPIC = 2, JOB = 3, QUESTION = 4;

    /**
     * The lists start empty, not null, so counting and lookup already work before any setter is
     * called.
     */
    private ArrayList<TopicListObject> firstListHeader = new ArrayList<>();
    private ArrayList<TopicListObject> firstList = new ArrayList<>();
    private ArrayList<TopicListObject> secondList = new ArrayList<>();
    private ArrayList<TopicListObject> thirdList = new ArrayList<>();
    private ArrayList<TopicListObject> fourthList = new ArrayList<>();
    /**
     * Holds the context given to the most recent setter. Glide and the click intents use it.
     */
    Context context;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, text;
        ImageView image;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.community_title);
            text = (TextView) view.findViewById(R.id.community_text);
            image = (ImageView) view.findViewById(R.id.community_image);
        }
    }

    public DynamicListAdapter() {
    }

    public void setFirstListHeader(ArrayList<TopicListObject> list, Context context) {
        this.firstListHeader = list;
        this.context = context;
    }

    public void setFirstList(ArrayList<TopicListObject> list, Context context) {
        this.firstList = list;
        this.context = context;
    }

    public void setSecondList(ArrayList<TopicListObject> list, Context context) {
        this.secondList = list;
        this.context = context;
    }

    public void setThirdList(ArrayList<TopicListObject> list, Context context) {
        this.thirdList = list;
        this.context = context;
    }

    public void setFourthList(ArrayList<TopicListObject> list, Context context) {
        this.fourthList = list;
        this.context = context;
    }

    /**
     * The update methods swap a section's list after a further page; the caller notifies.
     */
    public void updatebday(ArrayList<TopicListObject> list, Context context, int section) {
        setFirstList(list, context);
    }

    public void updatetopic(ArrayList<TopicListObject> list, Context context) {
        setSecondList(list, context);
    }

    public void updatetopic(ArrayList<TopicListObject> list, Context context, int section) {
        setSecondList(list, context);
    }

    public void update(ArrayList<TopicListObject> list, Context context) {
        setThirdList(list, context);
    }

    public void update(ArrayList<TopicListObject> list, Context context, int section) {
        setThirdList(list, context);
    }

    public void updatequestion(ArrayList<TopicListObject> list, Context context) {
        setFourthList(list, context);
    }

    public void updatequestion(ArrayList<TopicListObject> list, Context context, int section) {
        setFourthList(list, context);
    }

    @Override
    public int getItemCount() {
        // For example, sizes 1, 3, 2, 0 and 4 give 10 rows.
        return firstListHeader.size() + firstList.size() + secondList.size() + thirdList.size() + fourthList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Trace with sizes 1, 3, 2, 0, 4: position 5 becomes 4 after the header, then 1 after the
        // birthdays, and 1 < 2 gives TOPIC. Position 6 becomes 5, then 2, then 0 after the topics;
        // 0 is not below the empty job list, so it gives QUESTION.
        if (position < firstListHeader.size()) return HEADER;
        position -= firstListHeader.size();
        if (position < firstList.size()) return BIRTHDAY;
        position -= firstList.size();
        if (position < secondList.size()) return TOPIC;
        position -= secondList.size();
        if (position < thirdList.size()) return JOB;
        // Every position past the jobs counts as a question. Valid positions stay below
        // getItemCount.
        return QUESTION;
    }

    private TopicListObject getItem(int position) {
        // The array lists the sections in the same order as getItemViewType, so a position
        // resolves to the element whose type was reported.
        ArrayList<TopicListObject>[] lists = new ArrayList[]{firstListHeader, firstList, secondList, thirdList, fourthList};
        for (ArrayList<TopicListObject> list : lists) {
            if (position < list.size()) return list.get(position);
            position -= list.size();
        }
        // Reached only for a position at or beyond getItemCount.
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.community_list_row, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final int type = getItemViewType(position);
        final TopicListObject item = getItem(position);
        // Indexed by view type: HEADER gives R.string.community, QUESTION gives
        // R.string.questions.
        int[] sections = {R.string.community, R.string.birthday, R.string.discussion, R.string.jobs, R.string.questions};
        // Holders are recycled across sections, so this reset stops a birthday's image or an old
        // listener from carrying over to a topic, job, question or placeholder row.
        holder.image.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(null);

        if (type == HEADER) {
            // "count" rows carry the whole communitycount response: one total per flag
            StringBuilder counts = new StringBuilder();
            // optJSONArray gives null when "data" is missing or not an array; the loop's null
            // check then leaves the text empty. For example, two entries {flag "jobs", total "2"}
            // and {flag "questions", total "5"} produce "jobs: 2" and "questions: 5" on two lines.
            JSONArray data = item.jsonObject.optJSONArray("data");
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject count = data.optJSONObject(i);
                counts.append(count.optString("flag")).append(": ").append(count.optString("total")).append("\n");
            }
            holder.title.setText(sections[HEADER]);
            // trim drops the newline left after the last count.
            holder.text.setText(counts.toString().trim());
            return;
        }
        // A placeholder row shows its section's name and its message, and stays without a click
        // listener because the listener was cleared above.
        if ("error".equals(item.title)) {
            holder.title.setText(sections[type]);
            holder.text.setText(item.description);
            return;
        }
        if (type == BIRTHDAY) {
            // a birthday row holds the date as its text and the profile picture URL as its title
            holder.title.setText(item.jsonObject.optString("first_name"));
            holder.text.setText(item.description);
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.title).into(holder.image);
        } else {
            holder.title.setText(item.title);
            holder.text.setText(item.description);
        }

        // The listener uses the type and item fixed for this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (type == JOB) {
                    // Jobs get their intent built by TopicJobListAdapter.jobIntent from the row's
                    // JSON and module type.
                    intent = TopicJobListAdapter.jobIntent(context, item.jsonObject, item.moduletype);
                } else {
                    intent = new Intent(context, ChatPage.class);
                    // A topic's or question's chat is read by its own id; birthday wishes by the
                    // community's.
                    intent.putExtra("group_id", type == BIRTHDAY ? item.event_id : String.valueOf(item.id));
                    intent.putExtra("type", item.moduletype);
                    // a birthday row's title is the picture URL; its wishes page is headed by the member
                    intent.putExtra("title", type == BIRTHDAY ? item.jsonObject.optString("first_name") : item.title);
                    intent.putExtra("description", item.description);
                    if (type == BIRTHDAY) {
                        intent.putExtra("flag", "birthday");
                        intent.putExtra("topcid", item.id);
                        // module_id must hold a decimal integer, since Integer.parseInt throws
                        // NumberFormatException otherwise.
                        intent.putExtra("moduleid", Integer.parseInt(item.module_id));
                    } else {
                        intent.putExtra("topcid", item.id);
                        // For topics and questions, the row's own id serves as both the topic id
                        // and the module id.
                        intent.putExtra("moduleid", item.id);
                    }
                }
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the stored context is not
                // an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }
}
