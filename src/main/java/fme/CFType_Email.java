// Validador de endereços de correio electrónico (nome@domínio.ext).
package fme;

class CFType_Email extends CFType {
	private static final long serialVersionUID = 1L;

	boolean setText(String _t, boolean interact) {
		String t = (_t == null) ? "" : _t.trim();
		if (t.length() == 0) {
			text = "";
			return true;
		}
		if (!t.matches("[^@\\s]+@[^@\\s.]+(\\.[^@\\s.]+)+"))
			return erro("Endereço de correio electrónico inválido (" + _t + ").", interact);
		text = t;
		return true;
	}

	boolean acceptKey(char c) {
		return !Character.isWhitespace(c);
	}
}
