// Keyboard row commands of a CBTabela's JTable.
package fme;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/*
 * Teclas (com a tabela seleccionada, fora da edição de uma célula):
 *   Ctrl+N       nova linha no fim        (on_add_row)
 *   Ctrl+I       inserir linha acima      (on_ins_row)
 *   Ctrl+Delete  apagar a linha           (on_del_row, pede confirmação)
 *   Ctrl+D       duplicar (copiar) linha  (on_copy_row)
 *   Ctrl+Up      subir a linha            (on_up_row)
 * Ctrl+C / Ctrl+V ficam para copiar/colar da JTable.
 */
class TableKeyListener implements KeyListener
{
	CBTabela t;

	TableKeyListener(CBTabela t)
	{
		this.t = t;
	}

	public void keyPressed(KeyEvent e)
	{
		if (!e.isControlDown() || e.isAltDown()) return;
		switch (e.getKeyCode()) {
			case KeyEvent.VK_N:		t.on_add_row();		break;
			case KeyEvent.VK_I:		t.on_ins_row();		break;
			case KeyEvent.VK_DELETE:	t.on_del_row();		break;
			case KeyEvent.VK_D:		t.on_copy_row();	break;
			case KeyEvent.VK_UP:	t.on_up_row();		break;
			default: return;
		}
		e.consume();
	}

	public void keyTyped(KeyEvent e)
	{
		// Não deixa os caracteres de controlo destas teclas iniciarem a edição da célula.
		if (e.isControlDown() && !e.isAltDown()) e.consume();
	}

	public void keyReleased(KeyEvent e) {}
}
