/*
 * Builds an expandable card for one LanguageData entry and draws its scores as strip bars. The
 * constructor inflates the layout and calls init. init fills either the dialect section or the
 * language section (hear, say, read, write), depending on whether dialect data is present. It then
 * wires the arrow image to expand or collapse that section. isOpen carries the starting state from
 * the caller and flips on each tap, while isLanguage records which section init filled so that
 * expanding shows only that one.
 */
package dorvovia.app1111.view.JobDetail.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorderel.CustomLib.view.CustomStripBar.CustomRangeData;
import com.lorderel.CustomLib.view.CustomStripBar.CustomStripBar;
import com.lorderel.api.data.JobData.Language;
import com.lorderel.api.data.JobData.LanguageData;
import com.lorderel.api.data.JobData.ScoreData;

import dorvovia.app1111.R;

import java.util.ArrayList;

public class LanguageItem extends LinearLayout {
    private LanguageData mLanguageData;
    private Context mContext;
    /**
     * Set to true only in the foreign-language branch of init and stays false for dialect-only
     * data.
     */
    private boolean isLanguage = false;
    private boolean isOpen;

    /**
     * Each call makes a new bar from the given ranges, so every skill group gets its own view
     * instance; the second argument is passed through as is.
     */
    private CustomStripBar getCustomStripBar(final ArrayList<CustomRangeData> scores) {
        final CustomStripBar stripBar = new CustomStripBar(mContext);
        stripBar.onDrawStripBar(scores, 4);
        return stripBar;
    }

    public LanguageItem(Context context, LanguageData data,boolean openstatus) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.language_item, this);
        mContext = context;
        mLanguageData = data;
        isOpen = openstatus;
        init();
    }

    private void init() {
        TextView tv_language_title = (TextView) findViewById(R.id.txt_language_title);
        final LinearLayout lyLanguageSkill = (LinearLayout) findViewById(R.id.language_layout);
        final LinearLayout lyDialectSkill = (LinearLayout) findViewById(R.id.dialect_layout);

        final ImageView imgOpenClose = (ImageView) findViewById(R.id.img_open_close);
        LinearLayout layoutHear = (LinearLayout) findViewById(R.id.hear_layout);
        LinearLayout laySay = (LinearLayout) findViewById(R.id.say_layout);
        LinearLayout layRead = (LinearLayout) findViewById(R.id.read_layout);
        LinearLayout layWrite = (LinearLayout) findViewById(R.id.write_layout);
        tv_language_title.setText(mLanguageData.getTitle());

        // Dialect data wins: when it is non-null the foreign data is never read, and when it is
        // null this method expects getForeign() to return a Language.
        if (mLanguageData.getDialect() != null) {
            // 純方言
            lyLanguageSkill.setVisibility(GONE);

            final ArrayList<CustomRangeData> scores = new ArrayList<>();
            final ArrayList<Integer> numScore = new ArrayList<>();
            for (int i = 0; i < mLanguageData.getDialect().size(); i++) {
                ScoreData data = mLanguageData.getDialect().get(i);
                // Scores arrive as percent strings, so "75%" becomes 75 once the sign is removed;
                // text that is not an integer makes Integer.valueOf throw NumberFormatException,
                // and init stops there.
                Integer score = Integer.valueOf(data.getScore().replace("%", ""));
                numScore.add(score);
                scores.add(new CustomRangeData(data.getItem(), score, false));
            }

            lyDialectSkill.addView(getCustomStripBar(scores));
        } else {
            // 語言
            isLanguage = true;

            final ArrayList<CustomRangeData> scores = new ArrayList<>();
            Language language = mLanguageData.getForeign();
            final ArrayList<Integer> numScore = new ArrayList<>();
            // Each of the four skills is optional: a null list leaves its container empty, while
            // an empty list still adds a bar with no ranges.
            if (language.getHear() != null) { // 聽
                for (int i = 0; i < language.getHear().size(); i++) {
                    ScoreData data = language.getHear().get(i);
                    Integer score = Integer.valueOf(data.getScore().replace("%", ""));
                    numScore.add(score);
                    scores.add(new CustomRangeData(data.getItem(), score, false));
                }

                layoutHear.addView(getCustomStripBar(scores));
            }


            if (language.getSay() != null) { // 說
                // Each skill builds its own range list so that one bar's data never mixes with
                // another's.
                final ArrayList<CustomRangeData> sayScores = new ArrayList<>();
                for (int i = 0; i < language.getSay().size(); i++) {
                    ScoreData data = language.getSay().get(i);
                    Integer score = Integer.valueOf(data.getScore().replace("%", ""));
                    numScore.add(score);
                    sayScores.add(new CustomRangeData(data.getItem(), score, false));
                }

                laySay.addView(getCustomStripBar(sayScores));
            }

            if (language.getRead() != null) { // 讀
                final ArrayList<CustomRangeData> readScores = new ArrayList<>();
                for (int i = 0; i < language.getRead().size(); i++) {
                    ScoreData data = language.getRead().get(i);
                    Integer score = Integer.valueOf(data.getScore().replace("%", ""));
                    numScore.add(score);
                    readScores.add(new CustomRangeData(data.getItem(), score, false));
                }

                layRead.addView(getCustomStripBar(readScores));
            }

            if (language.getWrite() != null) { // 寫
                final ArrayList<CustomRangeData> writeScores = new ArrayList<>();
                for (int i = 0; i < language.getWrite().size(); i++) {
                    ScoreData data = language.getWrite().get(i);
                    Integer score = Integer.valueOf(data.getScore().replace("%", ""));
                    numScore.add(score);
                    writeScores.add(new CustomRangeData(data.getItem(), score, false));
                }

                layWrite.addView(getCustomStripBar(writeScores));
            }
        }

        imgOpenClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing hides both sections, whichever one holds data.
                if (isOpen) {
                    isOpen = false;
                    imgOpenClose.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_down));
                    lyDialectSkill.setVisibility(View.GONE);
                    lyLanguageSkill.setVisibility(View.GONE);
                } else {
                    isOpen = true;
                    imgOpenClose.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_up));
                    // Expanding shows only the section init filled, so the empty one stays hidden.
                    if (isLanguage) {
                        //有開啟語言值才打開該view
                        lyLanguageSkill.setVisibility(View.VISIBLE);
                    } else {
                        //純方言則打開方言的view
                        lyDialectSkill.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // When the card starts closed, this applies the same collapsed state the click handler
        // produces; when it starts open, the views keep whatever visibility init and the layout
        // gave them.
        if (!isOpen) {
            imgOpenClose.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_down));
            lyDialectSkill.setVisibility(View.GONE);
            lyLanguageSkill.setVisibility(View.GONE);
        }
    }
}
