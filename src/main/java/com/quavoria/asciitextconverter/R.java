package com.quavoria.asciitextconverter;

public final class R {

  private R() {}

  public static final class array {
    public static int spinner_options = 0x7f030000;

    private array() {}
  }

  public static final class color {
    public static int black = 0x7f060021;

    public static int colorAccent = 0x7f060034;

    public static int colorAccentDark = 0x7f060035;

    public static int colorAccentLight = 0x7f060036;

    public static int colorBackground = 0x7f060037;

    public static int colorPrimary = 0x7f060038;

    public static int colorPrimaryDark = 0x7f060039;

    public static int colorPrimaryLight = 0x7f06003a;

    public static int icon = 0x7f060076;

    public static int white = 0x7f06031d;

    private color() {}
  }

  public static final class drawable {
    public static int ic_copy = 0x7f0800a7;

    public static int ic_launcher_background = 0x7f0800a9;

    public static int ic_paste = 0x7f0800b1;

    private drawable() {}
  }

  public static final class id {
    public static int adView = 0x7f090046;

    public static int buttonClear = 0x7f09006a;

    public static int copyBase64 = 0x7f09008b;

    public static int copyBinary = 0x7f09008c;

    public static int copyDecimal = 0x7f09008d;

    public static int copyHexadecimal = 0x7f09008e;

    public static int copyOctal = 0x7f09008f;

    public static int copyText = 0x7f090090;

    public static int editTextUserDefined = 0x7f0900bb;

    public static int inputBase64 = 0x7f0900f3;

    public static int inputBinary = 0x7f0900f4;

    public static int inputDecimal = 0x7f0900f5;

    public static int inputHexadecimal = 0x7f0900f6;

    public static int inputOctal = 0x7f0900f7;

    public static int inputText = 0x7f0900f8;

    public static int main = 0x7f09010b;

    public static int pasteBase64 = 0x7f090177;

    public static int pasteBinary = 0x7f090178;

    public static int pasteDecimal = 0x7f090179;

    public static int pasteHexadecimal = 0x7f09017a;

    public static int pasteOctal = 0x7f09017b;

    public static int pasteText = 0x7f09017c;

    public static int spinnerOptions = 0x7f0901ba;

    private id() {}
  }

  public static final class layout {
    public static int activity_main = 0x7f0c001c;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0e0000;

    public static int ic_launcher_foreground = 0x7f0e0001;

    public static int ic_launcher_round = 0x7f0e0002;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 0x7f10001c;

    public static int label_0b_prefix = 0x7f10004d;

    public static int label_0x_prefix = 0x7f10004e;

    public static int label_base64 = 0x7f10004f;

    public static int label_binary = 0x7f100050;

    public static int label_clear = 0x7f100051;

    public static int label_decimal = 0x7f100052;

    public static int label_delimiter_cannot_be_empty = 0x7f100053;

    public static int label_hexadecimal = 0x7f100054;

    public static int label_octal = 0x7f100055;

    public static int label_text = 0x7f100056;

    public static int label_tip_delimiter_optional = 0x7f100057;

    public static int label_user_defined = 0x7f100058;

    public static int msg_clipboard_is_empty = 0x7f10007f;

    public static int msg_copied_text = 0x7f100080;

    public static int msg_copy_to_clipboard = 0x7f100081;

    public static int option_comma = 0x7f1000ce;

    public static int option_hyphen = 0x7f1000cf;

    public static int option_pipe = 0x7f1000d0;

    public static int option_semicolon = 0x7f1000d1;

    public static int option_space = 0x7f1000d2;

    public static int option_user_defined = 0x7f1000d3;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_ASCIITextConverter = 0x7f11004b;

    public static int Theme_ASCIITextConverter = 0x7f11020c;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f130000;

    public static int data_extraction_rules = 0x7f130001;

    private xml() {}
  }
}
