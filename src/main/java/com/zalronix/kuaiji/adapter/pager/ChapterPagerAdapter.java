/*
 * Builds every page and title before the FragmentListAdapter constructor runs. createPages makes
 * one fragment per category by reflection and fills its arguments, and titlesOf lists the names in
 * the same order, so page i carries title i. An empty category list gives no pages and no titles.
 */
package com.zalronix.kuaiji.adapter.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalronix.kuaiji.adapter.FragmentListAdapter;
import com.zalronix.kuaiji.httpbean.ZYSubjectLanMuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per category, each a new fragment of the given class titled with the category name.
 * The fragment's arguments: key_page_type, key_paper_type, key_mode (ints), key (the category id,
 * as QuestionsItemFragmen.newInstance puts it) and key_name (Strings of the category).
 */
public class ChapterPagerAdapter<T extends Fragment> extends FragmentListAdapter {

    public ChapterPagerAdapter(FragmentManager fm, int pageType, int paperType, int mode,
                               List<ZYSubjectLanMuBean.DataBean> categories, Class<T> fragmentClass) {
        // Both helpers are static because nothing of this instance can be used before super is
        // called.
        super(fm, createPages(pageType, paperType, mode, categories, fragmentClass), titlesOf(categories));
    }

    private static List<Fragment> createPages(int pageType, int paperType, int mode,
                                              List<ZYSubjectLanMuBean.DataBean> categories, Class<? extends Fragment> fragmentClass) {
        List<Fragment> pages = new ArrayList<>();
        for (ZYSubjectLanMuBean.DataBean category : categories) {
            Fragment page;
            try {
                // The fragment class needs a no-argument constructor that can be called; otherwise
                // the adapter's own construction fails with an IllegalStateException naming the
                // class.
                page = fragmentClass.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create " + fragmentClass.getName(), e);
            }
            Bundle args = new Bundle();
            args.putInt("key_page_type", pageType);
            args.putInt("key_paper_type", paperType);
            args.putInt("key_mode", mode);
            // The id goes in as text: subject id 15 becomes "15".
            args.putString("key", String.valueOf(category.getSubjectID()));
            args.putString("key_name", category.getName());
            page.setArguments(args);
            pages.add(page);
        }
        return pages;
    }

    private static String[] titlesOf(List<ZYSubjectLanMuBean.DataBean> categories) {
        // One title per category; a null name gives a null title.
        String[] titles = new String[categories.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = categories.get(i).getName();
        }
        return titles;
    }
}
