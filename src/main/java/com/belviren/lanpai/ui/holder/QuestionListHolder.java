/*
 * Shows a list of Questions in a vertical RecyclerView. The first bindData builds the layout
 * manager, the divider decoration and an inner adapter around the given list. The adapter inflates
 * one item_home_question row per entry and passes each Questions to
 * ItemHomeQuestionsHolder.bindQuestion.
 */
package com.belviren.lanpai.ui.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviren.lanpai.R;
import com.belviren.lanpai.base.BaseHolder;
import com.belviren.lanpai.bean.bean.Questions;
import com.belviren.lanpai.ui.view.NoLastLineItemDecoration;

import java.util.List;

public class QuestionListHolder extends BaseHolder<List<Questions>> {

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Created on the first bind and reused afterwards.
     */
    private QuestionAdapter adapter;

    public QuestionListHolder(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.holder_question_view, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void bindData(List<Questions> data) {

        // Setup runs only while adapter is null, so later bindData calls keep the first list and
        // add no second divider decoration.
        if (adapter == null) {

            adapter = new QuestionAdapter(context, data);
            rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            Drawable divider = context.getResources().getDrawable(R.drawable.question_list_divider_shape);
            NoLastLineItemDecoration itemDecoration = new NoLastLineItemDecoration(divider);
            rv.setNestedScrollingEnabled(false);

            rv.addItemDecoration(itemDecoration);
            rv.setAdapter(adapter);
        }
    }


    /**
     *内置adapter
     */
    class QuestionAdapter extends RecyclerView.Adapter<ItemHomeQuestionsHolder> {


        private final Context context;
        private final List<Questions> questions;

        public QuestionAdapter(Context context, List<Questions> questions) {
            this.context = context;
            this.questions = questions;
        }


        @Override
        public void onBindViewHolder(ItemHomeQuestionsHolder holder, int position) {
            holder.bindQuestion(questions.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
            return questions != null ? questions.size() : 0;
        }

        @Override
        public ItemHomeQuestionsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating against parent without attaching gives the row the RecyclerView's layout
            // params while leaving attachment to the RecyclerView itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_question, parent, false);
            return new ItemHomeQuestionsHolder(context, view);
        }
    }
}
