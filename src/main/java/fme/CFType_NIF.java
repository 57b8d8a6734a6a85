// Validador do NIF: 9 algarismos com o dígito de controlo português (módulo 11).
package fme;

/**
 * Checks a nine-digit tax number against a mod 11 check digit, after removing any spaces.
 */
class CFType_NIF extends CFType {
	private static final long serialVersionUID = 1L;

	static boolean valido(String nif) {
		if (!nif.matches("\\d{9}"))
			return false;
		int soma = 0;
		for (int i = 0; i < 8; i++)
			soma += (nif.charAt(i) - '0') * (9 - i);
		int resto = soma % 11;
		// The first eight digits are weighted 9 down to 2. Remainders 0 and 1 give check digit 0,
		// and any other remainder gives 11 minus the remainder.
		int controlo = (resto < 2) ? 0 : 11 - resto;
		return controlo == nif.charAt(8) - '0';
	}

	boolean setText(String _t, boolean interact) {
		String t = (_t == null) ? "" : _t.trim().replace(" ", "");
		if (t.length() == 0) {
			text = "";
			return true;
		}
		if (!valido(t))
			return erro("NIF inválido (" + _t + ").", interact);
		text = t;
		return true;
	}

	boolean acceptKey(char c) {
		return Character.isDigit(c);
	}
}
