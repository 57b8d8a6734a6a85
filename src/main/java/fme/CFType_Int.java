// Validador de números inteiros não negativos (contagens, taxas, números de ordem).
package fme;

class CFType_Int extends CFType {
	private static final long serialVersionUID = 1L;

	boolean setText(String _t, boolean interact) {
		String t = (_t == null) ? "" : _t.trim();
		if (t.length() == 0) {
			text = "";
			return true;
		}
		if (!t.matches("\\d{1,15}"))
			return erro("Número inválido (" + _t + ").\nIndique um número inteiro.", interact);
		text = Long.toString(Long.parseLong(t));
		return true;
	}

	boolean acceptKey(char c) {
		return Character.isDigit(c);
	}
}
