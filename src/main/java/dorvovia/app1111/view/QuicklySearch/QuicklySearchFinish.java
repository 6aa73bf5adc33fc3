/*
 * Shows a finishing screen while a saved quick search is prepared: onCreateView binds the views,
 * lays 25 coloured cards around a circle sized by the screen width, and starts a three-second
 * counter from 0 to 100 percent. When the counter ends, the search stored in preferences is read
 * back and, if present, put into DataManager and handed to a JobSearchResultFragment that replaces
 * this page. setCard relies on unDisplayViewSize for each card's size and on rotate for its spin,
 * and needs rotationLayout to be bound first.
 */
package dorvovia.app1111.view.QuicklySearch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.JobData.SearchData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dorvovia.app1111.JobBaseFragment;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.view.CustomView.CustomStepLayout;
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment;

import java.lang.reflect.Type;

public class QuicklySearchFinish extends JobBaseFragment {
	private TextView workCount;
	private TextView mStatusCount;
	RelativeLayout rotationLayout;

	public QuicklySearchFinish() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.quickly_search_finish, container, false);
		workCount = rootView.findViewById(R.id.work_count);
		mStatusCount = rootView.findViewById(R.id.search_status_count);
		rotationLayout = rootView.findViewById(R.id.rotation_layout);
		CustomStepLayout cs = rootView.findViewById(R.id.custom_step_layout);

		cs.setStepCount(5);
		cs.seleteCount(5, false);

		// The full window width in pixels is passed to setCard, where it serves as the circle's
		// radius for every card.
		DisplayMetrics dm = new DisplayMetrics();
		getBaseActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		setCard(dm.widthPixels);

		// Started after setCard so the cards are already in rotationLayout; the counter writes to
		// mStatusCount, which is bound above.
		setAnimtoHomePage();
		return rootView;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private void setAnimtoHomePage() {
		// Counts from 0 to 100 over 3000 ms, and each update shows the current integer with a
		// percent sign, so 42 becomes 42%.
		ValueAnimator animator = ValueAnimator.ofInt(0, 100);
		animator.setDuration(3000);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@SuppressLint("SetTextI18n")
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				mStatusCount.setText(valueAnimator.getAnimatedValue().toString() + "%");
			}
		});

		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);

				// The saved search is read only when the counter finishes; if nothing parses from
				// preferences, no navigation happens and this page stays shown.
				SearchData searchData = getSearchData();
				if (searchData != null) {
					// Stored under QUICKLY_SEARCH_DATA before the page is replaced, so DataManager
					// already holds the search when the results fragment is created.
					DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.QUICKLY_SEARCH_DATA, searchData);
					replacePage(JobSearchResultFragment.newInstance(searchData, null, 5, null, null));
				}
			}
		});
		animator.start();
	}

	private void setCard(int degrees) {
		int count = 25;
		int dp5 = degrees;

		// Card i takes colour i % 5, so the five drawables repeat in order five times around the
		// circle.
		for (int i = 0; i < count; i++) {
			ImageView cardImg = new ImageView(getBaseActivity());

			switch (i % 5) {
				case 0://green
					cardImg.setImageResource(R.drawable.animation_card_start_green);
					break;
				case 1://yellow
					cardImg.setImageResource(R.drawable.animation_card_start_yellow);
					break;
				case 2://blue
					cardImg.setImageResource(R.drawable.animation_card_start_blue);
					break;
				case 3://gray
					cardImg.setImageResource(R.drawable.animation_card_start_gray);
					break;
				case 4://pink
					cardImg.setImageResource(R.drawable.animation_card_start_pink);
					break;
			}

			int[] arr = unDisplayViewSize(cardImg);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(arr[0], arr[1]);

			cardImg.setLayoutParams(layoutParams);

			cardImg.setScaleType(ImageView.ScaleType.FIT_XY);
			// Cards are 360 / 25 = 14.4 degrees apart, starting at 90, so card 0 sits at 90 and
			// card 5 at 162. With radius r, card 0 gets tx = cos 90 × r = 0 and ty = r, and the
			// extra r added below makes its vertical offset 2r.
			float angle = (i * 360.00f / count) + 90f;
            /*
            計算x,y
             */
			double radians = (float) (angle * Math.PI / 180);
			float tx = (float) Math.cos(radians) * dp5;
			float ty = (float) Math.sin(radians) * dp5;
            /*
            位移
             */
			cardImg.setTranslationX(tx);
			cardImg.setTranslationY(ty + dp5);
			// The card is turned 90 degrees past its angle on the circle, so card 0 ends up
			// rotated 180 degrees.
			cardImg.setRotation(angle + 90);

			rotationLayout.addView(cardImg);
			// pivot lies one radius below the card's centre
			rotate(cardImg, ((float) (2 * dp5) - arr[1]) / 2 / arr[1]);

		}
	}

	/**
	 * Measures the view with UNSPECIFIED specs, so an ImageView reports its drawable's natural
	 * size, then returns {width + 101, height + 120}. setCard uses these both as the card's layout
	 * size and for the pivot offset.
	 */
	public int[] unDisplayViewSize(View view) {
		int width = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int height = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		view.measure(width, height);
		return new int[]{view.getMeasuredWidth() + 101, view.getMeasuredHeight() + 120};
	}

	public void rotate(View view, float fromY) {
		// Swings from -90 to 180 degrees around the horizontal centre. The vertical pivot fraction
		// 1 + fromY places the pivot h/2 + r below the card's top: with r = 1080 and h = 300,
		// fromY = (2160 - 300) / 2 / 300 = 3.1, and 4.1 × 300 = 1230 = 150 + 1080.
		Animation rotate = new RotateAnimation(-90,
				180,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f + fromY);
		view.setAnimation(rotate);
		rotate.setDuration(25000);
		// Keeps each card at its final 180-degree angle once the 25 seconds end, instead of
		// snapping back.
		rotate.setFillAfter(true);
		rotate.setInterpolator(new LinearInterpolator());
		view.startAnimation(rotate);
	}

	/**
	 * An empty override, so whatever the base class does in this method is replaced by nothing.
	 */
	@Override
	protected void handleOnBackPressed() {

	}

	/**
	 * Only valid after onCreateView has bound workCount; an earlier call would hit a null field.
	 */
	public void setWorkCount(String count) {
		workCount.setText(count);
	}

	/**
	 * Parses the JSON kept by PreferenceHelper into a SearchData, once for the null check and
	 * again for the returned object, and returns null when the parse yields null.
	 */
	private SearchData getSearchData() {
		Gson gson = new Gson();
		String resumeInfoStr = PreferenceHelper.INSTANCE.getQuickJobSearch();
		Type type = new TypeToken<SearchData>() {
		}.getType();


		if (gson.fromJson(resumeInfoStr, type) != null) {
			return gson.fromJson(resumeInfoStr, type);
		}
		return null;
	}
}
