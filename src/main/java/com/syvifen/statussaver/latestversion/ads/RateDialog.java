/*
 * Shows a five-star rating dialog that Back or an outside tap cannot cancel; it closes through its
 * close button or through submit once a star is chosen. Star taps set star_number and redraw the
 * stars through setStarBar. Submit then branches on that count: five stars records a rating and
 * starts the Play in-app review flow through RateApp, one to four stars opens a separate feedback
 * dialog, and zero leaves the dialog open. The rate and exit values are written through Constant.
 */
package com.syvifen.statussaver.latestversion.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvifen.statussaver.latestversion.R;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public class RateDialog extends Dialog implements View.OnClickListener {

    private TextView text_view_submit;
    /**
     * Star image views in order, index i holding star i+1; setStarBar depends on this order.
     */
    private final ImageView[] imageViewStars = new ImageView[5];
    private final boolean exit;
    /**
     * Number of stars chosen, from 0 to 5. It stays 0 until the first star tap, and submit treats
     * 0 as no choice.
     */
    private int star_number;
    private final Activity activity;
    RelativeLayout close;

    /**
     * Constant.setfirsttrate is called as soon as the dialog is built, before it is shown. The
     * transparent window background lets only the layout's own shapes show.
     */
    public RateDialog(Activity activity, boolean exit) {
        super(activity);
        this.activity = activity;
        this.exit = exit;
        setContentView(R.layout.rate_app);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        Constant.setfirsttrate(activity, true);
        initView();
        star_number = 0;
    }

    private void initView() {
        text_view_submit = findViewById(R.id.text_view_submit);
        text_view_submit.setOnClickListener(this);

        close = findViewById(R.id.close);
        ImageView image_view_star1 = findViewById(R.id.image_view_star_1);
        ImageView image_view_star2 = findViewById(R.id.image_view_star_2);
        ImageView image_view_star3 = findViewById(R.id.image_view_star_3);
        ImageView image_view_star4 = findViewById(R.id.image_view_star_4);
        ImageView image_view_star5 = findViewById(R.id.image_view_star_5);

        image_view_star1.setOnClickListener(this);
        image_view_star2.setOnClickListener(this);
        image_view_star3.setOnClickListener(this);
        image_view_star4.setOnClickListener(this);
        image_view_star5.setOnClickListener(this);

        imageViewStars[0] = image_view_star1;
        imageViewStars[1] = image_view_star2;
        imageViewStars[2] = image_view_star3;
        imageViewStars[3] = image_view_star4;
        imageViewStars[4] = image_view_star5;

        // Closing resets exit to 0 through Constant and dismisses without recording any rating.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.set_exit(activity, 0);
                dismiss();
            }
        });

    }

    /**
     * Example: star_number 3 turns indices 0 to 2 on and 3 to 4 off, and the button shows the
     * feedback title; only 5 gives the submit label.
     */
    private void setStarBar() {
        for (int i = 0; i < imageViewStars.length; i++) {
            if (i < star_number) {
                imageViewStars[i].setImageResource(R.drawable.ic_round_star_on);
            } else {
                imageViewStars[i].setImageResource(R.drawable.ic_round_star);
            }
        }

        text_view_submit.setText(star_number < 5 ? R.string.rating_dialog_feedback_title
                : R.string.rating_dialog_submit);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.text_view_submit) {

            // Five stars: marks the app as rated, then asks Play for the review flow.
            if (star_number > 4) {
                Constant.setrate(activity, true);
                RateApp(activity);
            }
            else if (star_number > 0) {
                // One to four stars: the feedback form is its own Dialog on the activity, so it
                // stays up after this dialog is dismissed below.
                Dialog dialog = new Dialog(activity);
                LayoutInflater inflater = LayoutInflater.from(activity);
                View feedbackView = inflater.inflate(R.layout.feedback, null);
                dialog.setContentView(feedbackView);
                dialog.setCancelable(true);
                dialog.show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                RelativeLayout cancle = dialog.findViewById(R.id.cancle);
                RelativeLayout submit = dialog.findViewById(R.id.submit);

                // Cancel resets exit to 0 and clears the rated mark, while the form's submit marks
                // the app as rated; neither reopens the star dialog.
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Constant.set_exit(activity, 0);
                        dialog.dismiss();
                        Constant.setrate(activity, false);
                    }
                });

                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Constant.setrate(activity, true);
                        dialog.dismiss();
                    }
                });

            }
            else {
                // no star chosen yet: keep the dialog open
                return;
            }
            // Reached only with one or more stars, since the zero case returned above.
            dismiss();
        } else switch (id) {
            case R.id.image_view_star_1:
                star_number = 1;
                setStarBar();
                break;
            case R.id.image_view_star_2:
                star_number = 2;
                setStarBar();
                break;
            case R.id.image_view_star_3:
                star_number = 3;
                setStarBar();
                break;
            case R.id.image_view_star_4:
                star_number = 4;
                setStarBar();
                break;
            case R.id.image_view_star_5:
                star_number = 5;
                setStarBar();
                break;
        }
    }


    /**
     * Uses the Play In-App Review API: requestReviewFlow runs asynchronously and, on success,
     * launchReviewFlow shows the review sheet. mContext must be an Activity for the cast in the
     * callback. Failures of either task reach empty listeners. The catch only covers an
     * ActivityNotFoundException thrown while the request is set up. Play decides whether the sheet
     * actually appears.
     */
    public static void RateApp(final Context mContext) {
        try {
            final ReviewManager manager = ReviewManagerFactory.create(mContext);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                @Override
                public void onComplete(@NonNull Task<ReviewInfo> task) {
                    if (task.isSuccessful()) {
                        final ReviewInfo reviewInfo = task.getResult();
                        Task<Void> flow = manager.launchReviewFlow((Activity) mContext, reviewInfo);
                        flow.addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {

                            }
                        }).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {

                            }
                        });
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {

                }
            });
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

}
