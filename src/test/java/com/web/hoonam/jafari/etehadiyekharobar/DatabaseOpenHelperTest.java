/*
 * Checks DatabaseOpenHelper's queries against rows that setUp writes into the helper's own
 * database under Robolectric. The tests cover sort order, search fields joined with AND, quotes
 * inside search terms, unique raste values, and what null or empty search terms do. Each assertion
 * drains one cursor column through column(), which also closes the cursor.
 */
package com.web.hoonam.jafari.etehadiyekharobar;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseOpenHelperTest {
    private DatabaseOpenHelper helper;

    @Before
    public void setUp() {
        helper = new DatabaseOpenHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Explicit _id values make id order (Zamani, Ahmadi, Karimi) differ from Family order, so
        // the two orderings can be told apart.
        String members = "insert into Members (_id, Name, Family, Address, Raste) values (?, ?, ?, ?, ?)";
        db.execSQL(members, new Object[] {1, "Ali", "Zamani", "Main St", "Dairy"});
        db.execSQL(members, new Object[] {2, "Reza", "Ahmadi", "Park St", "Grocer"});
        // The quote in this address feeds the quoted-text search test.
        db.execSQL(members, new Object[] {3, "Alireza", "Karimi", "O'Neil St", "Dairy"});
        String product = "insert into Product (name, tejari, elat, mostanad) values (?, ?, ?, ?)";
        db.execSQL(product, new Object[] {"Tea", "T1", "why", "docs"});
        db.execSQL(product, new Object[] {"Butter", "B1", "why", "docs"});
        String union = "insert into list_asnaf (id, etehadiye) values (?, ?)";
        // The ids 5, 9 and 7 do not follow name order, so a name-ordered result cannot pass by id
        // order.
        db.execSQL(union, new Object[] {5, "Bakers"});
        db.execSQL(union, new Object[] {9, "Bakers' guild"});
        db.execSQL(union, new Object[] {7, "Airline"});
    }

    @After
    public void tearDown() {
        helper.close();
    }

    /**
     * Starts from the position before the first row, so every row is read. The cursor is closed
     * here, so callers must not reuse it.
     */
    private static List<String> column(Cursor cursor, int index) {
        List<String> values = new ArrayList<>();
        while (cursor.moveToNext())
            values.add(cursor.getString(index));
        cursor.close();
        return values;
    }

    @Test
    public void membersAreOrderedByFamilyAndSearchResultsById() {
        assertEquals(Arrays.asList("Ahmadi", "Karimi", "Zamani"), column(helper.getAza(), 2));
        // Null and empty arguments both count as no filter, and the result comes back in _id
        // order: 1 Zamani, 2 Ahmadi, 3 Karimi.
        assertEquals(Arrays.asList("Zamani", "Ahmadi", "Karimi"), column(helper.getAza(null, "", null, ""), 2));
    }

    @Test
    public void memberSearchJoinsEveryGivenFieldWithAnd() {
        // Matching is by substring: "Ali" matches both Ali (1) and Alireza (3).
        assertEquals(Arrays.asList("1", "3"), column(helper.getAza("Ali", null, null, null), 0));
        // The arguments are name, family, raste and address. Each one is a fragment: "rim" in
        // Karimi, "Dai" in Dairy, "St" in O'Neil St.
        assertEquals(Arrays.asList("3"), column(helper.getAza("Ali", "rim", "Dai", "St"), 0));
        assertEquals(Arrays.asList("1"), column(helper.getAza(null, null, "Dairy", "Main"), 0));
        // Reza is a Grocer but lives on Park St, so the Main filter drops him: the fields are
        // joined with AND, not OR.
        assertEquals(Arrays.asList(), column(helper.getAza("Reza", null, "Grocer", "Main"), 0));
    }

    @Test
    public void aQuoteInASearchTermIsMatchedAsText() {
        // If the quote were not handled as plain text, the query would break or match nothing,
        // rather than return id 3.
        assertEquals(Arrays.asList("3"), column(helper.getAza(null, null, null, "O'Neil"), 0));
        assertEquals(Arrays.asList("Bakers' guild"), column(helper.getOthersEtehadiye("s' g"), 1));
    }

    @Test
    public void rasteValuesAreListedOnce() {
        // Dairy is stored twice but listed once.
        assertEquals(Arrays.asList("Dairy", "Grocer"), column(helper.getRaste(), 0));
    }

    @Test
    public void productsAndUnionsAreOrderedByNameAndEmptySearchListsAll() {
        assertEquals(Arrays.asList("Butter", "Tea"), column(helper.getProduct(), 1));
        // An empty product search returns every product, in the same name order as getProduct().
        assertEquals(Arrays.asList("Butter", "Tea"), column(helper.getProduct(""), 1));
        assertEquals(Arrays.asList("Tea"), column(helper.getProduct("ea"), 1));
        assertEquals(Arrays.asList("Airline", "Bakers", "Bakers' guild"), column(helper.getOthersEtehadiye(), 1));
        assertEquals(Arrays.asList("Airline", "Bakers", "Bakers' guild"), column(helper.getOthersEtehadiye(null), 1));
        // The int overload selects one union by id rather than by name.
        assertEquals(Arrays.asList("Bakers"), column(helper.getOthersEtehadiye(5), 1));
    }
}
