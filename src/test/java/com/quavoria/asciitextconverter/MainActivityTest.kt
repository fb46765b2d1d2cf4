/*
 * Robolectric tests that drive MainActivity only through its views: typing into one of six code
 * fields, clicking the clear, copy and paste buttons, and picking spinner delimiters. Each test
 * then checks all six fields at once through shown(), in the order of the fields list. JUnit
 * builds a fresh test instance for every test method, so each test gets its own activity and its
 * own view lookups.
 */
package com.quavoria.asciitextconverter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * setup() takes the activity through create, start and resume, so its listeners are attached
     * before any test types into a field.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val fields = listOf(
        R.id.inputText, R.id.inputDecimal, R.id.inputOctal,
        R.id.inputHexadecimal, R.id.inputBinary, R.id.inputBase64
    )
    /**
     * Values are in field order. 'H' is 72, octal 110, hex 48, binary 1001000. 'i' is 105, octal
     * 151, hex 69, binary 1101001. The bytes 72 and 105 encode to Base64 "SGk=".
     */
    private val hi = listOf("Hi", "72 105", "110 151", "48 69", "1001000 1101001", "SGk=")
    private val empty = List(6) { "" }
    private val spinner = activity.requireViewById<Spinner>(R.id.spinnerOptions)
    private val userDefined = activity.requireViewById<EditText>(R.id.editTextUserDefined)
    private val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    private fun field(id: Int) = activity.requireViewById<EditText>(id)
    private fun shown() = fields.map { field(it).text.toString() }
    private fun click(id: Int) = activity.requireViewById<View>(id).performClick()

    /**
     * The spinner's item-selected callback runs from a message posted to the main looper, so
     * idling the looper makes the selection take effect before the caller asserts.
     */
    private fun select(position: Int) {
        spinner.setSelection(position)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun startShowsTheScreenWithItsBanner() {
        assertEquals(
            listOf("Text", "Decimal", "Octal", "Hexadecimal", "Binary", "Base64"),
            fields.map { field(it).hint.toString() }
        )
        assertEquals(empty, shown())
        assertEquals("Space", spinner.selectedItem)
        assertFalse(userDefined.isEnabled)
        assertTrue(activity.requireViewById<View>(R.id.adView) is AdView)
    }

    @Test
    fun textFillsEveryCode() {
        field(R.id.inputText).setText("Hi")
        assertEquals(hi, shown())
    }

    @Test
    fun eachCodeConvertsBackToTextAndTheOtherCodes() {
        // The loop starts at 1 to skip the text field. Clearing first makes each conversion start
        // from empty fields, so every value must come from the one field just set.
        for (i in 1..5) {
            click(R.id.buttonClear)
            field(fields[i]).setText(hi[i])
            assertEquals("from ${hi[i]}", hi, shown())
        }
        // Base64 alone encodes UTF-8 bytes.
        field(R.id.inputBase64).setText("w6k=")
        assertEquals("é", field(R.id.inputText).text.toString())
    }

    @Test
    fun malformedCodeLeavesTheOtherFields() {
        field(R.id.inputText).setText("Hi")
        field(R.id.inputDecimal).setText("72,")
        // "72," fails to parse, so the other fields keep the values that "Hi" produced.
        assertEquals(listOf("Hi", "72,") + hi.drop(2), shown())
    }

    @Test
    fun emptyingAFieldOrClearEmptiesAll() {
        field(R.id.inputText).setText("Hi")
        // Emptying any one field, here octal, empties all six.
        field(R.id.inputOctal).setText("")
        assertEquals(empty, shown())
        field(R.id.inputText).setText("Hi")
        click(R.id.buttonClear)
        assertEquals(empty, shown())
    }

    @Test
    fun choosingADelimiterRerendersEveryCode() {
        field(R.id.inputText).setText("Hi")
        select(1)
        // Position 1 is the comma delimiter. The text and Base64 fields take no delimiter and stay
        // unchanged.
        assertEquals(listOf("Hi", "72,105", "110,151", "48,69", "1001000,1101001", "SGk="), shown())
        // A code that never parsed is kept, not converted again with a crash.
        click(R.id.buttonClear)
        field(R.id.inputDecimal).setText("72,")
        select(2)
        // After a clear only the malformed decimal holds a value. Switching the delimiter leaves
        // it as typed and the other fields empty.
        assertEquals(listOf("", "72,") + List(4) { "" }, shown())
    }

    @Test
    fun userDefinedDelimiter() {
        field(R.id.inputText).setText("Hi")
        // Position 5 is the only choice that enables the user-defined delimiter field.
        select(5)
        assertTrue(userDefined.isEnabled)
        userDefined.setText("/")
        assertEquals("72/105", field(R.id.inputDecimal).text.toString())
        userDefined.setText("")
        // An empty delimiter sets an error on the field and keeps the last rendering.
        assertEquals("Delimiter cannot be empty", userDefined.error)
        assertEquals("72/105", field(R.id.inputDecimal).text.toString())
        // A digit delimiter splits decimal "721105" into pieces that don't parse.
        userDefined.setText("1")
        assertEquals("Hi", field(R.id.inputText).text.toString())
        assertEquals("721105", field(R.id.inputDecimal).text.toString())
        // Going back to position 0 (Space) disables the field, clears its error and renders every
        // code as before.
        select(0)
        assertFalse(userDefined.isEnabled)
        assertNull(userDefined.error)
        assertEquals(hi, shown())
    }

    @Test
    fun copyPutsTheTrimmedValueOnTheClipboard() {
        field(R.id.inputDecimal).setText("72 105 ")
        click(R.id.copyDecimal)
        // The trailing space is trimmed before copying.
        assertEquals("72 105", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())
        // Text that is only blanks copies nothing. The clipboard keeps the earlier clip and no
        // second toast appears.
        field(R.id.inputText).setText("  ")
        click(R.id.copyText)
        assertEquals("72 105", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun pasteConvertsTheClipOrSaysTheClipboardIsEmpty() {
        // The clipboard is empty at the start of the test, so this paste only shows a toast and
        // changes no field.
        click(R.id.pasteHexadecimal)
        assertEquals("Clipboard is empty", ShadowToast.getTextOfLatestToast())
        assertEquals(empty, shown())
        clipboard.setPrimaryClip(ClipData.newPlainText("codes", "48 69"))
        click(R.id.pasteHexadecimal)
        assertEquals(hi, shown())
        // A clip without text, such as a link, is no text to paste.
        clipboard.setPrimaryClip(ClipData.newRawUri("link", Uri.parse("content://x")))
        click(R.id.pasteHexadecimal)
        // The URI clip adds just the second "Clipboard is empty" toast and leaves every field as
        // it was.
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(hi, shown())
    }
}
