/*
 * Drives the database-backed screens under Robolectric. Before each screen is built, rows are
 * written through a writable helper; the screen's views are then read to check list rows, search,
 * refresh and detail screens. open() runs an activity through setup(), row() builds a row view
 * from the list adapter, count() reads the adapter size, and type() fills a search field before a
 * search tap.
 */
package com.web.hoonam.jafari.etehadiyekharobar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseScreensTest {
    private DatabaseOpenHelper helper;
    /**
     * Kept open so that insert() can add rows after setUp and before each screen is opened, since
     * the screens are expected to show rows already present when they are set up.
     */
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        helper = new DatabaseOpenHelper(RuntimeEnvironment.getApplication());
        db = helper.getWritableDatabase();
    }

    @After
    public void tearDown() {
        helper.close();
    }

    private void insert(String sql, Object... values) {
        db.execSQL(sql, values);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Passing a null convertView makes the adapter inflate a new view on every call, so a change
     * made on one returned row, such as an opened picture, does not show on a later row() call.
     */
    private static View row(Activity screen, int position) {
        ListView list = (ListView) screen.findViewById(R.id.listView);
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int count(Activity screen) {
        ListAdapter adapter = ((ListView) screen.findViewById(R.id.listView)).getAdapter();
        return adapter.getCount();
    }

    private static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    /** Taps a row's picture twice: it opens the hidden part, then closes it again. */
    private static void assertPictureToggles(View row) {
        ImageView pic = (ImageView) row.findViewById(R.id.pic);
        View hidden = row.findViewById(R.id.hideLayout);
        assertEquals(View.GONE, hidden.getVisibility());
        pic.performClick();
        assertEquals(View.VISIBLE, hidden.getVisibility());
        // The drawable is identified by the resource it was created from: ic_sign while the hidden
        // part is open, ic_plas once it is closed again.
        assertEquals(R.drawable.ic_sign, shadowOf(pic.getDrawable()).getCreatedFromResId());
        pic.performClick();
        assertEquals(View.GONE, hidden.getVisibility());
        assertEquals(R.drawable.ic_plas, shadowOf(pic.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void membersAreListedSearchedAndRefreshed() {
        // No _id is given, so the database assigns ids in insertion order.
        String sql = "insert into Members (Name, Family, Address, Raste) values (?, ?, ?, ?)";
        insert(sql, "علی", "رضایی", "خیابان یک", "لبنیات");
        insert(sql, "حسن", "احمدی", "خیابان دو", "خواربار");
        insert(sql, "علی", "کریمی", "خیابان دو", "لبنیات");
        Aza aza = open(Aza.class, null);
        assertEquals(3, count(aza));
        // Row 0 is the second insert: members are listed by family name, and the name cell shows
        // Name, then a space, then Family.
        assertEquals("حسن احمدی", text(row(aza, 0), R.id.name1));
        // The labels keep their leading space and the " : " separator, and the test matches that
        // text exactly.
        assertEquals(" رسته : خواربار", text(row(aza, 0), R.id.raste1));
        assertEquals(" آدرس : خیابان دو", text(row(aza, 0), R.id.address1));
        assertPictureToggles(row(aza, 0));

        ListAdapter suggestions = ((AutoCompleteTextView) aza.findViewById(R.id.raste)).getAdapter();
        // Three members share two raste values, so the suggestions hold each raste once.
        assertEquals(2, suggestions.getCount());

        type(aza, R.id.name, "علی");
        type(aza, R.id.parvane, "کریم");
        type(aza, R.id.raste, "لبن");
        type(aza, R.id.address, "دو");
        // All four fields are filled and joined with AND. Only علی کریمی has the name, the family
        // fragment, the raste fragment and the address fragment.
        aza.findViewById(R.id.searchLayout).performClick();
        assertEquals(1, count(aza));
        assertEquals("علی کریمی", text(row(aza, 0), R.id.name1));

        // The search fields still hold their text, yet refresh shows all three members again, so
        // refresh does not reuse the typed filter.
        aza.findViewById(R.id.refreshLayout).performClick();
        assertEquals(3, count(aza));
    }

    @Test
    public void bannedGoodsAreListedSearchedAndRefreshed() {
        String sql = "insert into Product (name, tejari, elat, mostanad) values (?, ?, ?, ?)";
        insert(sql, "چای", "ب", "تقلبی", "نامه");
        // A null mostanad gives the label, a newline and a space with no value after it, as the
        // mostanad assertion below expects.
        insert(sql, "روغن", "الف", "بدون مجوز", null);
        BadProduct screen = open(BadProduct.class, null);
        assertEquals(2, count(screen));
        View first = row(screen, 0);
        // The row inserted second comes first, so the list is not in insertion order.
        assertEquals("روغن", text(first, R.id.name3));
        assertEquals(" نام تجاری : الف", text(first, R.id.tejari));
        assertEquals(" دلیل غیر مجاز بودن : بدون مجوز", text(first, R.id.elat));
        assertEquals(" مستندات :\n ", text(first, R.id.mostanad));
        assertPictureToggles(first);

        type(screen, R.id.name, "چا");
        screen.findViewById(R.id.searchLayout).performClick();
        assertEquals(1, count(screen));
        assertEquals("چای", text(row(screen, 0), R.id.name3));
        // Searching with an empty name lists every product again.
        type(screen, R.id.name, "");
        screen.findViewById(R.id.searchLayout).performClick();
        assertEquals(2, count(screen));
        type(screen, R.id.name, "چا");
        screen.findViewById(R.id.searchLayout).performClick();
        // Refresh after a filtered search restores both rows without clearing the field.
        screen.findViewById(R.id.refreshLayout).performClick();
        assertEquals(2, count(screen));
    }

    @Test
    public void otherUnionsAreListedSearchedAndOpened() {
        // All twelve columns are filled for id 7, so the detail screen below can be checked field
        // by field.
        insert("insert into list_asnaf values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                7, "نانوایان", "o", "t2", "r", "t", "n1", "n2", "kh", "d", "s", "a");
        // Only id and name are set, so this union has no details.
        insert("insert into list_asnaf (id, etehadiye) values (?, ?)", 3, "قنادان");
        OthersEtehadiye list = open(OthersEtehadiye.class, null);
        assertEquals(2, count(list));
        assertEquals("قنادان", text(row(list, 0), R.id.name2));

        type(list, R.id.name, "نان");
        list.findViewById(R.id.searchLayout).performClick();
        assertEquals(1, count(list));
        ListView listView = (ListView) list.findViewById(R.id.listView);
        // Position 0 of the filtered list is id 7, not the first row of the full list, so the id
        // is taken from the list as currently filtered.
        listView.performItemClick(null, 0, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(OtherEtehadiyeInfo.class, MainActivityTest.classOf(intent));
        // The -1 default tells a missing extra apart from a real id.
        assertEquals(7, intent.getIntExtra("_id", -1));
        list.findViewById(R.id.refreshLayout).performClick();
        assertEquals(2, count(list));

        View info = open(OtherEtehadiyeInfo.class, intent).getWindow().getDecorView();
        assertEquals("اتحادیه صنف : نانوایان", text(info, R.id.name));
        assertEquals("رئیس  : r", text(info, R.id.reeis));
        assertEquals("شماره تماس : t", text(info, R.id.tel1));
        assertEquals("دبیر : d", text(info, R.id.dabir));
        assertEquals("خزانه دار : kh", text(info, R.id.khazane));
        // The address text ends with the address column, then the other-phones label, then the
        // column holding "o".
        assertTrue(text(info, R.id.address).endsWith(
                "a\n\n شماره  تماسهای دیگر: \n\no"));

        // No union has id 99, so the name label is shown with no value and no trailing space.
        View unknown = open(OtherEtehadiyeInfo.class, new Intent().putExtra("_id", 99)).getWindow().getDecorView();
        assertEquals("اتحادیه صنف :", text(unknown, R.id.name));
    }

    @Test
    public void questionsShowTheirAnswersOnThePicture() {
        insert("insert into quiz (soal, javab) values (?, ?)", "پرسش", "پاسخ");
        Quiz quiz = open(Quiz.class, null);
        assertEquals(1, count(quiz));
        View first = row(quiz, 0);
        // Questions reuse the member row's views: soal goes in name1 and javab in raste1, each
        // with its own label.
        assertEquals(" سوال : پرسش", text(first, R.id.name1));
        assertEquals(" جواب : پاسخ", text(first, R.id.raste1));
        assertPictureToggles(first);
    }

    @Test
    public void boardMembersAreListedByIdWithTheLayoutsPhoto() {
        // Id 2 is inserted before id 1.
        String sql = "insert into HeyatModire values (?, ?, ?, ?, ?)";
        insert(sql, 2, "حسن", "احمدی", "دبیر", "222");
        insert(sql, 1, "علی", "رضایی", "رئیس", "111");
        HeyatModire board = open(HeyatModire.class, null);
        assertEquals(2, count(board));
        View first = row(board, 0);
        // Id 1 is shown first even though it was inserted second, so board members are listed by
        // id.
        assertEquals("علی رضایی", text(first, R.id.name1));
        assertEquals(" سمت : رئیس", text(first, R.id.semat));
        assertEquals(" تلفن : 111", text(first, R.id.tel));
        ImageView pic = (ImageView) first.findViewById(R.id.pic);
        // Every board row shows the layout's ic_person picture; no photo column is read.
        assertEquals(R.drawable.ic_person, shadowOf(pic.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eachCommissionOpensItsOwnRow() {
        // Only commission 2 gets a row, and its second member column is null.
        String sql = "insert into pangGane values (?, ?, ?, ?, ?, ?, ?, ?)";
        insert(sql, 2, "ثبت", "رئیس", "نائب", "منشی", "سند", "عضو یک", null);
        Komisiun menu = open(Komisiun.class, null);
        int[] entries = {R.id.sabtLayout, R.id.copyLayout, R.id.bazrasiLayout, R.id.taeidLayout, R.id.pardakhtLayout};
        // Each entry's id pairs with the same position in entries. The ids do not follow layout
        // order: sabt opens 2, copy 1, bazrasi 3, taeid 5 and pardakht 4.
        int[] ids = {2, 1, 3, 5, 4};
        Intent sabt = null;
        for (int i = 0; i < entries.length; i++) {
            menu.findViewById(entries[i]).performClick();
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(KomisiunInfo.class, MainActivityTest.classOf(intent));
            assertEquals(ids[i], intent.getIntExtra("_id", -1));
            if (i == 0)
                sabt = intent;
        }

        View info = open(KomisiunInfo.class, sabt).getWindow().getDecorView();
        assertEquals(" اطلاعات کمیسیون ثبت", text(info, R.id.title));
        assertEquals(" رئیس : رئیس", text(info, R.id.reeis));
        assertEquals(" نائب رئیس : نائب", text(info, R.id.nayeb));
        assertEquals(" منشی : منشی", text(info, R.id.monshi));
        assertEquals("سند", text(info, R.id.mostanad));
        assertEquals(" عضو : عضو یک", text(info, R.id.ozv1));
        // The null second member hides its view.
        assertEquals(View.GONE, info.findViewById(R.id.ozv2).getVisibility());

        // Commission 1 has no row, so the title keeps only its label and ozv2 keeps the layout's
        // visible default.
        View unknown = open(KomisiunInfo.class, new Intent().putExtra("_id", 1)).getWindow().getDecorView();
        assertEquals("اطلاعات کمیسیون", text(unknown, R.id.title));
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.ozv2).getVisibility());
    }
}
