/*
 * One Consumer class serves many settings-screen streams, and the integer given at construction
 * picks its behavior. The behaviors cover showing or hiding the notice line, showing update
 * progress, starting an update check, opening other screens, asking to clear caches and writing
 * cache sizes. Codes 0, 9 and 10 cast the item to String; every other code ignores the item.
 */
package com.dalnetec.ts.app.ui.setting;

import android.content.Intent;
import android.view.View;

import com.dalnetec.ts.app.R;
import com.elritix.data.SystemDataRepository;

import group.deny.app.reader.ReactiveUtils;

import app.click.ClickTrackListener;

import router.LoginRouter;

import resource.ComponentResource;

import com.dalnetec.ts.app.ui.accountcenter.ConsumerFunctionAdapter;
import com.dalnetec.ts.app.ui.genre.list.search.SwitchCallback;

public final class SettingActionConsumer implements io.reactivex.functions.Consumer {
    public final int action;
    public final SettingActivity activity;

    public SettingActionConsumer(SettingActivity settingActivity, int i) {
        action = i;
        activity = settingActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (action) {
            case 0: {
                String text = (String) obj;
                // The notice text is also handed to the click listener, together with code 15, so
                // a tap carries the text that was shown.
                activity.noticeText.setText(text);
                activity.noticeText.setVisibility(View.VISIBLE);
                activity.noticeText.setOnClickListener(new ClickTrackListener(activity, 15, text));
                break;
            }
            case 1:
                activity.noticeText.setVisibility(View.GONE);
                break;
            case 2:
                activity.updateProgress.setVisibility(View.VISIBLE);
                break;
            case 3: {
                // Starts an update check. updateState first gets a loading resource, then the
                // repository result is mapped by UpdateInfoMapper and handed to
                // UpdateResultForwarder. The subscription is added to the view model's
                // disposables.
                SettingViewModel viewModel = activity.viewModel;
                ComponentResource loading = ReactiveUtils.loading();
                viewModel.updateState.onNext(loading);
                io.reactivex.Single request = ((SystemDataRepository) viewModel.repository).requestUpdate();
                ConsumerFunctionAdapter mapper = new ConsumerFunctionAdapter(1,
                        (kotlin.jvm.functions.Function1) UpdateInfoMapper.INSTANCE);
                io.reactivex.internal.operators.single.SingleMap mapped = new io.reactivex.internal.operators.single.SingleMap(request,
                        mapper);
                SwitchCallback callback = new SwitchCallback(9);
                // Because a function is given, SingleOnErrorReturn ignores the value argument and
                // emits what SwitchCallback(9) returns for the error, so a failed request still
                // reaches the forwarder.
                io.reactivex.internal.operators.single.SingleOnErrorReturn converted = new io.reactivex.internal.operators.single.SingleOnErrorReturn(mapped,
                        callback, null);
                ConsumerFunctionAdapter handler = new ConsumerFunctionAdapter(6, (kotlin.jvm.functions.Function1) new UpdateResultForwarder(viewModel));
                viewModel.addDisposable(new io.reactivex.internal.operators.single.SingleDoOnSuccess(converted, handler).subscribe());
                break;
            }
            case 4:
                activity.startActivity(new Intent(activity, SubscribeSettingActivity.class));
                break;
            case 5:
                activity.flipDialog.show();
                break;
            case 6:
                activity.startActivity(new Intent(activity, AboutActivity.class));
                break;
            case 7:
                // Codes 7 and 8 both ask for confirmation; the second argument tells
                // ClearCacheConfirmListener which of the two it is answering.
                LoginRouter.showConfirmDialog(activity, activity.getString(R.string.dialog_text_clear_cache),
                        new ClearCacheConfirmListener(activity, 0));
                break;
            case 8:
                LoginRouter.showConfirmDialog(activity,
                        "\u786e\u5b9a\u8981\u5220\u9664\u6240\u6709\u5df2\u7f13\u5b58\u7684\u4e66\u7c4d\u548c\u7ae0\u8282\u6570\u636e\u5417\uff1f",
                        new ClearCacheConfirmListener(activity, 1));
                break;
            case 9:
                // Codes 9 and 10 receive size text that is already formatted, for the book cache
                // and the image cache.
                activity.bookCacheSizeText.setText((String) obj);
                break;
            case 10:
                activity.imageCacheSizeText.setText((String) obj);
                break;
            default:
                // Any code without its own case, negative or above 10, writes "0KB" into the book
                // cache size.
                activity.bookCacheSizeText.setText("0KB");
        }
    }
}
