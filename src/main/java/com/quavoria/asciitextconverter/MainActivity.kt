/*
 * Converts what the user enters in any one of six fields (plain text, decimal, octal, hexadecimal,
 * binary, Base64) into the other five, and updates them again whenever the user types, pastes or
 * changes the delimiter. Each field's watcher, built by createTextWatcher, passes the new content
 * to a handler. The handler decodes it to plain text and re-encodes that text into the other
 * fields, and the isUpdating flag stops those writes from starting conversions of their own. The
 * numeric formats write one number per character, joined by the delimiter picked in the spinner or
 * typed by the user, and changing the delimiter re-runs the handlers on the current contents. Copy
 * and paste buttons move field values through the system clipboard, and a banner ad is requested
 * when the screen is created.
 */
package com.quavoria.asciitextconverter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.textfield.TextInputEditText
import com.quavoria.asciitextconverter.databinding.ActivityMainBinding

/**
 * Every view is held in a lateinit field that onCreate assigns from the view binding;
 * spinnerOptions and editTextUserDefined must be set before any watcher fires, because every
 * conversion reads them through getSelectedDelimiter.
 */
class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private lateinit var mAdView: AdView

    // UI Components
    private lateinit var spinnerOptions: Spinner
    private lateinit var editTextUserDefined: EditText

    private lateinit var inputText: TextInputEditText
    private lateinit var inputDecimal: TextInputEditText
    private lateinit var inputOctal: TextInputEditText
    private lateinit var inputHexadecimal: TextInputEditText
    private lateinit var inputBinary: TextInputEditText
    private lateinit var inputBase64: TextInputEditText

    private lateinit var buttonClear: Button

    private lateinit var copyText: ImageButton
    private lateinit var pasteText: ImageButton
    private lateinit var copyDecimal: ImageButton
    private lateinit var pasteDecimal: ImageButton
    private lateinit var copyOctal: ImageButton
    private lateinit var pasteOctal: ImageButton
    private lateinit var copyHexadecimal: ImageButton
    private lateinit var pasteHexadecimal: ImageButton
    private lateinit var copyBinary: ImageButton
    private lateinit var pasteBinary: ImageButton
    private lateinit var copyBase64: ImageButton
    private lateinit var pasteBase64: ImageButton

    // Variable de control para evitar bucles infinitos
    private var isUpdating = false

    /**
     * The binding is inflated before anything reads it, and the spinner and custom delimiter field
     * are assigned before the watchers are attached, since any watcher that fires calls
     * getSelectedDelimiter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadBannerAd()

        // Inicializar vistas
        spinnerOptions = binding.spinnerOptions
        editTextUserDefined = binding.editTextUserDefined

        inputText = binding.inputText
        inputDecimal = binding.inputDecimal
        inputOctal = binding.inputOctal
        inputHexadecimal = binding.inputHexadecimal
        inputBinary = binding.inputBinary
        inputBase64 = binding.inputBase64

        buttonClear = binding.buttonClear

        copyText = binding.copyText
        pasteText = binding.pasteText
        copyDecimal = binding.copyDecimal
        pasteDecimal = binding.pasteDecimal
        copyOctal = binding.copyOctal
        pasteOctal = binding.pasteOctal
        copyHexadecimal = binding.copyHexadecimal
        pasteHexadecimal = binding.pasteHexadecimal
        copyBinary = binding.copyBinary
        pasteBinary = binding.pasteBinary
        copyBase64 = binding.copyBase64
        pasteBase64 = binding.pasteBase64

        // Configurar TextWatchers
        setupTextWatchers()

        // Configurar el Spinner
        val adapter = ArrayAdapter.createFromResource(
            this,
            R.array.spinner_options,
            android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerOptions.adapter = adapter
        // Starts on the first entry of R.array.spinner_options; getSelectedDelimiter maps that
        // label, and any label it does not recognise gives a space.
        spinnerOptions.setSelection(0)
        spinnerOptions.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedItem = parent.getItemAtPosition(position).toString()
                // The custom delimiter field is editable only while the chosen item equals
                // R.string.label_user_defined; any other choice empties that field and re-formats
                // the six fields.
                editTextUserDefined.isEnabled =
                    selectedItem == getString(R.string.label_user_defined)
                if (selectedItem != getString(R.string.label_user_defined)) {
                    editTextUserDefined.text!!.clear()
                    // Clearing the field fires its own watcher with empty text, which sets the
                    // empty-delimiter error, so resetting the error must come after the clear to
                    // remove that message.
                    editTextUserDefined.error = null
                    updateFieldsDelimiter(getSelectedDelimiter())
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        // Configurar TextWatcher para el campo de separador personalizado
        editTextUserDefined.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // An empty custom delimiter only shows an error and leaves the fields unchanged; any
            // other text re-formats them on every keystroke, so typing a two-character delimiter
            // re-formats twice, first with its first character alone.
            override fun afterTextChanged(s: Editable?) {
                val userInput = s?.toString() ?: ""
                if (userInput.isEmpty()) {
                    editTextUserDefined.error = getString(R.string.label_delimiter_cannot_be_empty)
                } else {
                    editTextUserDefined.error = null
                    updateFieldsDelimiter(userInput)
                }
            }
        })

        // Configurar listeners de botones
        buttonClear.setOnClickListener {
            clear()
        }

        pasteText.setOnClickListener {
            pasteFromClipboard(inputText)
        }

        copyText.setOnClickListener {
            // Surrounding whitespace is trimmed before copying, and an empty field copies nothing
            // and shows no message.
            val valueToCopy = inputText.text.toString().trim()
            if (valueToCopy.isNotEmpty()) copyToClipboard(valueToCopy)
        }

        pasteDecimal.setOnClickListener {
            pasteFromClipboard(inputDecimal)
        }

        copyDecimal.setOnClickListener {
            val valueToCopy = inputDecimal.text.toString().trim()
            if (valueToCopy.isNotEmpty()) copyToClipboard(valueToCopy)
        }

        pasteOctal.setOnClickListener {
            pasteFromClipboard(inputOctal)
        }

        copyOctal.setOnClickListener {
            val valueToCopy = inputOctal.text.toString().trim()
            if (valueToCopy.isNotEmpty()) copyToClipboard(valueToCopy)
        }

        pasteHexadecimal.setOnClickListener {
            pasteFromClipboard(inputHexadecimal)
        }

        copyHexadecimal.setOnClickListener {
            val valueToCopy = inputHexadecimal.text.toString().trim()
            if (valueToCopy.isNotEmpty()) copyToClipboard(valueToCopy)
        }

        pasteBinary.setOnClickListener {
            pasteFromClipboard(inputBinary)
        }

        copyBinary.setOnClickListener {
            val valueToCopy = inputBinary.text.toString().trim()
            if (valueToCopy.isNotEmpty()) copyToClipboard(valueToCopy)
        }

        pasteBase64.setOnClickListener {
            pasteFromClipboard(inputBase64)
        }

        copyBase64.setOnClickListener {
            val valueToCopy = inputBase64.text.toString().trim()
            if (valueToCopy.isNotEmpty()) copyToClipboard(valueToCopy)
        }
    }

    /**
     * Each of the six fields gets its own watcher, wrapping the handler that treats that field as
     * the source for all the others.
     */
    private fun setupTextWatchers() {
        // Watcher para campo de texto normal
        binding.inputText.addTextChangedListener(createTextWatcher(this::handleTextChanged))

        // Watchers para campos de códigos
        binding.inputDecimal.addTextChangedListener(createTextWatcher(this::handleDecimalChanged))

        binding.inputOctal.addTextChangedListener(createTextWatcher(this::handleOctalChanged))

        binding.inputHexadecimal.addTextChangedListener(createTextWatcher(this::handleHexChanged))

        binding.inputBinary.addTextChangedListener(createTextWatcher(this::handleBinaryChanged))

        binding.inputBase64.addTextChangedListener(createTextWatcher(this::handleBase64Changed))
    }

    private fun createTextWatcher(handler: (String) -> Unit): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            /**
             * isUpdating stays true while a handler runs, so its setText and clear calls on the
             * other fields reach their watchers, which return at once without converting. Empty
             * input clears every field instead of converting. A parse failure, such as "7a" in the
             * decimal field, is swallowed; because each decoding handler parses before writing
             * anything, the other fields keep their old values, and finally resets the flag even
             * then.
             */
            override fun afterTextChanged(s: Editable?) {
                if (isUpdating) return

                val text = s?.toString() ?: ""
                try {
                    isUpdating = true
                    if (text.isEmpty()) {
                        clearAllFields()
                    } else {
                        handler(text)
                    }
                } catch (e: Exception) {
                } finally {
                    isUpdating = false
                }
            }
        }
    }

    // Manejador para texto normal
    fun handleTextChanged(input: String) {
        // For "Hi" with a space delimiter, the other fields become "72 105", "110 151", "48 69",
        // "1001000 1101001" and "SGk=".
        clearOtherFields(binding.inputText)
        binding.inputDecimal.setText(textToAsciiDecimal(input))
        binding.inputOctal.setText(textToOctal(input))
        binding.inputHexadecimal.setText(textToHex(input))
        binding.inputBinary.setText(textToBinary(input))
        binding.inputBase64.setText(textToBase64(input))
    }

    // Manejador para decimal
    fun handleDecimalChanged(input: String) {
        // Parsing comes first, so bad input throws before any other field is cleared or written.
        val text = asciiDecimalToText(input)
        clearOtherFields(binding.inputDecimal)
        binding.inputText.setText(text)
        binding.inputOctal.setText(textToOctal(text))
        binding.inputHexadecimal.setText(textToHex(text))
        binding.inputBinary.setText(textToBinary(text))
        binding.inputBase64.setText(textToBase64(text))
    }

    // Manejador para octal
    fun handleOctalChanged(input: String) {
        val text = octalToText(input)
        clearOtherFields(binding.inputOctal)
        binding.inputText.setText(text)
        binding.inputDecimal.setText(textToAsciiDecimal(text))
        binding.inputHexadecimal.setText(textToHex(text))
        binding.inputBinary.setText(textToBinary(text))
        binding.inputBase64.setText(textToBase64(text))
    }

    // Manejador para hexadecimal
    fun handleHexChanged(input: String) {
        val text = hexToText(input)
        clearOtherFields(binding.inputHexadecimal)
        binding.inputText.setText(text)
        binding.inputDecimal.setText(textToAsciiDecimal(text))
        binding.inputOctal.setText(textToOctal(text))
        binding.inputBinary.setText(textToBinary(text))
        binding.inputBase64.setText(textToBase64(text))
    }

    // Manejador para binario
    fun handleBinaryChanged(input: String) {
        val text = binaryToText(input)
        clearOtherFields(binding.inputBinary)
        binding.inputText.setText(text)
        binding.inputDecimal.setText(textToAsciiDecimal(text))
        binding.inputOctal.setText(textToOctal(text))
        binding.inputHexadecimal.setText(textToHex(text))
        binding.inputBase64.setText(textToBase64(text))
    }

    // Manejador para base 64
    fun handleBase64Changed(input: String) {
        // Base64.decode throws IllegalArgumentException on input it cannot decode. Decoded bytes
        // that are not valid UTF-8 turn into replacement characters rather than an error.
        val text = base64ToText(input)
        clearOtherFields(binding.inputBase64)
        binding.inputText.setText(text)
        binding.inputDecimal.setText(textToAsciiDecimal(text))
        binding.inputOctal.setText(textToOctal(text))
        binding.inputHexadecimal.setText(textToHex(text))
        binding.inputBinary.setText(textToBinary(text))
    }

    // Método para limpiar campos excepto el actual
    private fun clearOtherFields(except: TextInputEditText) {
        // View does not override equals, so each test compares identity, and exactly the view
        // passed in keeps its text.
        if (except != binding.inputText) binding.inputText.text?.clear()
        if (except != binding.inputDecimal) binding.inputDecimal.text?.clear()
        if (except != binding.inputOctal) binding.inputOctal.text?.clear()
        if (except != binding.inputHexadecimal) binding.inputHexadecimal.text?.clear()
        if (except != binding.inputBinary) binding.inputBinary.text?.clear()
        if (except != binding.inputBase64) binding.inputBase64.text?.clear()
    }

    // Método para limpiar todos los campos
    private fun clearAllFields() {
        // Clears all six fields, the one being edited included; it is reached from the watcher's
        // empty branch while isUpdating is true, so these clears start no further conversions.
        binding.inputText.text?.clear()
        binding.inputDecimal.text?.clear()
        binding.inputOctal.text?.clear()
        binding.inputHexadecimal.text?.clear()
        binding.inputBinary.text?.clear()
        binding.inputBase64.text?.clear()
    }

    // Métodos de conversión separados
    private fun textToAsciiDecimal(text: String): String {
        val delimiter = getSelectedDelimiter()

        // Works on UTF-16 code units, not UTF-8 bytes. "é" gives 233, and a character outside the
        // Basic Multilingual Plane gives two numbers, one per surrogate. The Base64 field, by
        // contrast, encodes UTF-8 bytes, so "é" becomes "w6k=" there.
        return text.map { it.code.toString() }.joinToString(delimiter)
    }

    private fun asciiDecimalToText(decimal: String): String {
        val delimiter = getSelectedDelimiter()

        // split treats the delimiter literally, even when it is several characters long. An empty
        // piece, from doubled, leading or trailing delimiters such as "72 " while typing, makes
        // toInt throw, so no update happens until the next digit. toChar keeps only the low 16
        // bits, so 65601 becomes 'A' (65601 - 65536 = 65).
        return decimal.split(delimiter)
            .map { it.toInt().toChar() }
            .joinToString(separator = "")
    }

    private fun textToOctal(text: String): String {
        val delimiter = getSelectedDelimiter()

        // Output is neither padded nor prefixed: 'H' (72) gives "110" and a tab (9) gives "11".
        return text.map { Integer.toOctalString(it.code) }.joinToString(delimiter)
    }

    private fun octalToText(octal: String): String {
        val delimiter = getSelectedDelimiter()

        // A piece holding 8, 9 or any other non-octal character throws NumberFormatException,
        // which the watcher swallows.
        return octal.split(delimiter)
            .map { it.toInt(8).toChar() }
            .joinToString(separator = "")
    }

    private fun textToHex(text: String): String {
        val delimiter = getSelectedDelimiter()

        // Lower-case and unpadded: a newline (10) gives "a", and 'H' (72) gives "48".
        return text.map { Integer.toHexString(it.code) }.joinToString(delimiter)
    }

    private fun hexToText(hex: String): String {
        val delimiter = getSelectedDelimiter()

        // Radix 16 parsing accepts both letter cases, so "4A" and "4a" both give 'J' (74).
        return hex.split(delimiter)
            .map { it.toInt(16).toChar() }
            .joinToString(separator = "")
    }

    private fun textToBinary(text: String): String {
        val delimiter = getSelectedDelimiter()

        // No leading zeros: 'A' (65) gives the seven digits "1000001", and a space (32) gives
        // "100000".
        return text.map { Integer.toBinaryString(it.code) }.joinToString(delimiter)
    }

    private fun binaryToText(binary: String): String {
        val delimiter = getSelectedDelimiter()

        // Pieces may be any length, so "1000001" and "01000001" both give 'A'.
        return binary.split(delimiter)
            .map { it.toInt(2).toChar() }
            .joinToString(separator = "")
    }

    /**
     * Base64.DEFAULT adds a trailing newline and wraps long output into lines; trim removes only
     * the outer whitespace, so the line breaks inside long output remain.
     */
    private fun textToBase64(text: String): String {
        // Convert string to byte array
        val inputBytes = text.toByteArray(Charsets.UTF_8)

        // Encode byte array to Base64
        val base64String = Base64.encodeToString(inputBytes, Base64.DEFAULT)

        return base64String.trim() // Remove extra spaces/newlines
    }

    private fun base64ToText(base64: String): String {
        // Decode Base64 to byte array
        val decodedBytes = Base64.decode(base64, Base64.DEFAULT)

        // Convert byte array back to original string
        return String(decodedBytes, Charsets.UTF_8)
    }

    /**
     * Maps the spinner's displayed label back to a delimiter by comparing it with string
     * resources, so a label that matches none of them gives a space. The entry matching
     * R.string.option_user_defined uses the custom field's text, or a space while that field is
     * empty.
     */
    private fun getSelectedDelimiter() = when (spinnerOptions.selectedItem.toString()) {
        getString(R.string.option_space) -> " "
        getString(R.string.option_comma) -> ","
        getString(R.string.option_hyphen) -> "-"
        getString(R.string.option_semicolon) -> ";"
        getString(R.string.option_pipe) -> "|"

        getString(R.string.option_user_defined) -> {
            val delimiter = editTextUserDefined.text.toString()
            if (delimiter.isNotEmpty()) {
                delimiter
            } else {
                " "
            }
        }

        else -> " "
    }

    // Método para actualizar los campos con el nuevo delimitador
    private fun updateFieldsDelimiter(delimiter: String) {
        // Each field is read only after the handlers before it have run, so it sees what they just
        // wrote, not its value from before the delimiter changed. These calls bypass the watchers,
        // so each parse error is swallowed here, as the watchers do.
        val asciiText = binding.inputText.text.toString()
        if (asciiText.isNotEmpty()) {
            handleTextChanged(asciiText)
        }

        val decimal = binding.inputDecimal.text.toString()
        if (decimal.isNotEmpty()) {
            try { handleDecimalChanged(decimal) } catch (e: Exception) {}
        }

        val octal = binding.inputOctal.text.toString()
        if (octal.isNotEmpty()) {
            try { handleOctalChanged(octal) } catch (e: Exception) {}
        }

        val hex = binding.inputHexadecimal.text.toString()
        if (hex.isNotEmpty()) {
            try { handleHexChanged(hex) } catch (e: Exception) {}
        }

        val binary = binding.inputBinary.text.toString()
        if (binary.isNotEmpty()) {
            try { handleBinaryChanged(binary) } catch (e: Exception) {}
        }

        val base64 = binding.inputBase64.text.toString()
        if (base64.isNotEmpty()) {
            try { handleBase64Changed(base64) } catch (e: Exception) {}
        }
    }

    private fun clear() {
        // Each empty write reaches its field's watcher, whose empty branch clears all six fields.
        // The first line therefore already blanks everything, and the later lines repeat that on
        // fields that are already empty.
        inputText.setText("")
        inputDecimal.setText("")
        inputOctal.setText("")
        inputHexadecimal.setText("")
        inputBinary.setText("")
        inputBase64.setText("")
    }

    private fun pasteFromClipboard(input: TextInputEditText) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // An empty or missing clip, or one without text, shows a message and leaves the field
        // unchanged. A pasted value goes through the field's watcher like typed text.
        if (clipboard.primaryClip != null && clipboard.primaryClip!!.itemCount > 0 &&
            clipboard.primaryClip!!.getItemAt(0).text != null
        ) {
            val item = clipboard.primaryClip!!.getItemAt(0)
            // setText replaces the whole field instead of inserting at the cursor.
            input.setText(item.text.toString())
        } else {
            showMessage(getString(R.string.msg_clipboard_is_empty))
        }
    }

    private fun copyToClipboard(text: String) {
        // Checked again here, so a caller passing blank text gets neither a clip nor the
        // confirmation toast.
        if (text.trim().isNotEmpty()) {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip =
                ClipData.newPlainText(getString(R.string.msg_copied_text), text)
            clipboard.setPrimaryClip(clip)

            showMessage(getString(R.string.msg_copy_to_clipboard))
        }
    }

    /**
     * Every message, whether the copy confirmation or the empty-clipboard notice, uses the long
     * toast duration.
     */
    private fun showMessage(message: String) {
        Toast.makeText(
            this,
            message,
            Toast.LENGTH_LONG
        ).show()
    }

    private fun loadBannerAd() {
        // The completion callback is empty, and the ad request follows at once without waiting for
        // initialization. This runs before the other view fields are assigned and reads only the
        // binding.
        MobileAds.initialize(this) { }

        mAdView = binding.adView
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }
}
