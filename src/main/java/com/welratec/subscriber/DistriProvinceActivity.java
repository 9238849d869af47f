/*
 * Shows place names grouped under single-letter marker rows, with a side list of a–z that jumps
 * the main list to a chosen letter's marker. The activity serves as its own SectionIndexer.
 * getPositionForSection finds a letter's row in provinces, and getSectionForPosition walks up from
 * a row to the nearest marker. fillSampleData puts the markers into the same list as the names.
 */
package com.welratec.subscriber;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.welratec.subscriber.adapter.DistriProvinceListAdapter;
import com.welratec.subscriber.adapter.SectionIndexAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName DistriProvinceActivity
 * @Description 带字母索引的省市列表界面
 *
 */
public class DistriProvinceActivity extends BaseActivity implements SectionIndexer {

    private static final String TAG = DistriProvinceActivity.class.getSimpleName();

    ListView provinceListView;
    private ListView alphabetListView;

    private DistriProvinceListAdapter provinceAdapter;
    private SectionIndexAdapter alphabetAdapter;
    List<String> provinces;
    private List<String> pendingProvinces;

    public static final String ALPHABET = "abcdefghijklmnopqrstuvwxyz";
    /**
     * SECTION_LETTERS holds ALPHABET one letter per entry, so section index i is the i-th letter
     * in both.
     */
    static final String[] SECTION_LETTERS = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l",
            "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.distriprovince_main);
        initViews();
        fillSampleData();
    }

    private void initViews() {
        provinceListView = (ListView) findViewById(R.id.province_listview);
        alphabetListView = (ListView) findViewById(R.id.alphabet_listview);

        /** 省市列表 */
        provinces = new ArrayList<String>();
        provinceAdapter = new DistriProvinceListAdapter(this, provinces);
        provinceListView.setAdapter(provinceAdapter);

        /** 字母索引列表 */
        alphabetAdapter = new SectionIndexAdapter(this, getSections());
        alphabetListView.setAdapter(alphabetAdapter);
        alphabetListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row position in the alphabet list is used as a section index. With the sample
                // data, tapping "b" (index 1) finds row 41 and scrolls there, while a letter with
                // no marker gives -1 and nothing moves.
                int section = getPositionForSection(position);
                if (section != -1)
                    provinceListView.setSelection(section);
            }
        });
    }

    @Override
    protected String getPageName() {
        return TAG;
    }


    @Override
    public Object[] getSections() {
        return SECTION_LETTERS;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        String letter = SECTION_LETTERS[sectionIndex];
        return provinces.indexOf(letter);
    }

    @Override
    public int getSectionForPosition(int position) {
        int sectionIndex = -1;
        for (int i = position; i >= 0; i--) {
            // ALPHABET.indexOf returns -1 for a place name and the letter's index for a marker
            // row, so the loop stops at the first marker at or above position. With the sample
            // data, position 40 walks back to the "s" marker at row 0 and returns 18, and the
            // result is -1 if no marker lies above.
            sectionIndex = ALPHABET.indexOf(provinces.get(i));
            if (sectionIndex >= 0)
                break;
        }
        return sectionIndex;
    }

    public boolean isAlphabetEntry(int position) {
        return ALPHABET.contains(provinces.get(position));
    }

    private void fillSampleData() {
        provinces.clear();
        // The data is an "s" marker, 40 alternating names, then a "b" marker and one name. The
        // markers are not in alphabetical order, so lookups depend only on list positions.
        provinces.add("s");
        for (int i = 0; i < 20; i++) {
            provinces.add("上海");
            provinces.add("深圳");
        }
        provinces.add("b");
        provinces.add("北京");
        provinceAdapter.notifyDataSetChanged();
    }

}
