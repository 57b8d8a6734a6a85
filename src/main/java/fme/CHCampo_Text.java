// Campo de texto de um registo (JTextField), validado e normalizado pelo seu CFType.
package fme;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

class CHCampo_Text extends CHCampo
{
	JTextField f;
	CFType vld;	// null = texto livre
	private boolean a_validar = false;

	CHCampo_Text(String tag, JTextField f, CFType vld)
	{
		this(tag, f, vld, null);
	}

	CHCampo_Text(String tag, JTextField f, CFType vld, CBRegisto owner)
	{
		super(tag, owner);
		this.f = f;
		this.vld = vld;
		// Sem formatador, um JFormattedTextField apagaria o texto escrito ao perder o foco.
		if (f instanceof JFormattedTextField)
			((JFormattedTextField) f).setFocusLostBehavior(JFormattedTextField.PERSIST);
		f.setInputVerifier(new CHCampo_InputVerifier(this));
		f.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent e) {
				char c = e.getKeyChar();
				if (CHCampo_Text.this.vld != null && !Character.isISOControl(c) && !CHCampo_Text.this.vld.acceptKey(c))
					e.consume();
			}
		});
		f.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				CHCampo_InputVerifier.editing = CHCampo_Text.this;
			}
			public void focusLost(FocusEvent e) {
				if (e.isTemporary()) return;
				validar(true);
				if (CHCampo_InputVerifier.editing == CHCampo_Text.this)
					CHCampo_InputVerifier.editing = null;
			}
		});
		f.addActionListener(e -> validar(true));
	}

	String ler()
	{
		return f.getText();
	}

	void mostrar(String s)
	{
		f.setText(s);
	}

	/**
	 * Valida o texto do campo. Válido: guarda-o normalizado e, se mudou, marca o formulário como
	 * alterado e chama on_update. Inválido: avisa (interact) e volta a mostrar o último valor válido.
	 */
	boolean validar(boolean interact)
	{
		if (a_validar) return true;
		a_validar = true;
		try {
			String t = f.getText();
			if (t.trim().length() == 0)
				t = "";
			else if (vld != null) {
				if (!vld.setText(t, interact)) {
					f.setText(v);
					return false;
				}
				t = vld.getText();
			}
			if (!t.equals(f.getText())) f.setText(t);
			if (!t.equals(v)) {
				v = t;
				alterado();
			}
			return true;
		} finally {
			a_validar = false;
		}
	}

	/** Lê o campo sem avisos: um texto inválido é substituído pelo último valor válido. */
	void extract()
	{
		String t = f.getText();
		if (t.trim().length() == 0)
			t = "";
		else if (vld != null) {
			if (!vld.setText(t, false)) {
				f.setText(v);
				return;
			}
			t = vld.getText();
		}
		v = t;
	}

	void cancel_editing()
	{
		validar(false);
	}
}
