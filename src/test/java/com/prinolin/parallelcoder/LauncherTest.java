/*
 * Walks the first-run path from the main menu. A blank name is refused. A real name creates the
 * save and records rows and clears the first-boot marker. Declining the opening then leads through
 * MainInterface to StoryMode. Each step is checked through the dialog, the DAO or the next started
 * activity.
 */
package com.prinolin.parallelcoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;

import com.prinolin.parallelcoder.DatabaseHelpers.SaveGame;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LauncherTest extends Screens {

    private void enterName(NameDialog nameDialog, String first, String last) throws InterruptedException {
        ((EditText) nameDialog.getView().findViewById(R.id.txt_firstname)).setText(first);
        ((EditText) nameDialog.getView().findViewById(R.id.txt_lastname)).setText(last);
        nameDialog.getView().findViewById(R.id.btn_changename).performClick();
        // Settling lets the save write and any dialog the click opens finish before the test reads
        // them.
        settle();
    }

    @Test
    public void firstRunAsksTheNameThenOffersTheOpeningAndOpensTheStory() throws Exception {
        mainMenu menu = start(mainMenu.class);
        NameDialog nameDialog = (NameDialog) dialog(menu, "NameDialog");
        // A first name of only a space, with an empty last name, counts as no name and is refused
        // with a toast.
        enterName(nameDialog, " ", "");
        assertEquals("You did not enter a name", ShadowToast.getTextOfLatestToast());

        enterName(nameDialog, "Ada", "Lovelace");
        SaveGame save = onDb(dao::getsave)[0];
        assertEquals("Ada", save.getName());
        assertEquals("1", save.getCurrent_chapter());
        // After a valid name the save starts at chapter "1" and isFirstBoot reads 0.
        assertEquals(0, (int) onDb(dao::isFirstBoot));
        // The records row is there for MainInterface to mark the characters met.
        assertNotNull(onDb(() -> dao.getRecord(1)));

        OpeningDialog opening = (OpeningDialog) dialog(menu, "OpeningDialog");
        // Declining the opening moves the menu on to MainInterface, which in turn starts
        // StoryMode.
        opening.getView().findViewById(R.id.btn_no).performClick();
        settle();
        Intent main = next(menu);
        assertEquals(MainInterface.class.getName(), main.getComponent().getClassName());

        MainInterface mainInterface = start(MainInterface.class, main);
        assertEquals(StoryMode.class.getName(), next(mainInterface).getComponent().getClassName());
    }
}
