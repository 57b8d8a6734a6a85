// Campo de texto longo de um registo (JTextArea); o valor é guardado ao sair do campo.
package fme;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextArea;

class CHCampo_TextArea extends CHCampo
{
	JTextArea a;

	CHCampo_TextArea(String tag, JTextArea a, CBRegisto owner)
	{
		super(tag, owner);
		this.a = a;
		a.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				CHCampo_InputVerifier.editing = CHCampo_TextArea.this;
			}
			public void focusLost(FocusEvent e) {
				if (e.isTemporary()) return;
				cancel_editing();
				if (CHCampo_InputVerifier.editing == CHCampo_TextArea.this)
					CHCampo_InputVerifier.editing = null;
			}
		});
	}

	String ler()
	{
		return a.getText();
	}

	void mostrar(String s)
	{
		a.setText(s);
		a.setCaretPosition(0);
	}
}
