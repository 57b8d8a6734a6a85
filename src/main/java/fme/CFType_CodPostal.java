// Validador do código postal português "dddd-ddd" (aceita também os 7 algarismos seguidos).
package fme;

/**
 * Validates a postal code and inserts the hyphen after the fourth digit when seven digits are
 * typed together.
 */
class CFType_CodPostal extends CFType {
	private static final long serialVersionUID = 1L;

	boolean setText(String _t, boolean interact) {
		String t = (_t == null) ? "" : _t.trim();
		if (t.length() == 0) {
			text = "";
			return true;
		}
		// For example, "1000001" becomes "1000-001" before the format check.
		if (t.matches("\\d{7}"))
			t = t.substring(0, 4) + "-" + t.substring(4);
		if (!t.matches("\\d{4}-\\d{3}"))
			return erro("Código postal inválido (" + _t + ").\nIndique o código no formato 0000-000.", interact);
		text = t;
		return true;
	}

	boolean acceptKey(char c) {
		return Character.isDigit(c) || c == '-';
	}
}
