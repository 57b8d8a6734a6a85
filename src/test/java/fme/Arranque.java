package fme;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/* Test helper: starts the program once per JVM, clears the form, answers dialogs, acts as the user. */
class Arranque
{
	static void iniciar() throws Exception
	{
		if (fmeMain.frame == null) fmeMain.iniciar();
		novo();
	}

	// Novo, without the question: every page cleared and the first page shown.
	static void novo()
	{
		fmeMain.frame.limpar();
		fmeMain.frame.select_page(0);
	}

	static Object pagina(String tag)
	{
		return fmeFrame.Paginas.getPage(tag);
	}

	// Clicks, in the next dialog that opens, the button whose text is texto.
	static Thread responder(String texto)
	{
		return esperar(d -> {
			AbstractButton b = botao(d, texto);
			if (b == null) return false;
			SwingUtilities.invokeLater(b::doClick);
			return true;
		});
	}

	// Chooses these files in the next file chooser that opens.
	static Thread escolher(File... f)
	{
		return esperar(d -> {
			JFileChooser fc = achar(d, JFileChooser.class);
			if (fc == null) return false;
			SwingUtilities.invokeLater(() -> {
				if (f.length == 1) fc.setSelectedFile(f[0]);
				else fc.setSelectedFiles(f);
				fc.approveSelection();
			});
			return true;
		});
	}

	interface Accao { boolean em(Container d); }

	private static Thread esperar(Accao a)
	{
		Thread t = new Thread(() -> {
			for (int i = 0; i < 200; i++)
			{
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing() && a.em(((JDialog) w).getContentPane())) return;
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
			}
		});
		t.setDaemon(true);
		t.start();
		return t;
	}

	private static AbstractButton botao(Container c, String texto)
	{
		for (Component x : c.getComponents())
		{
			if (x instanceof AbstractButton && ((AbstractButton) x).getText() != null && texto.equals(((AbstractButton) x).getText().trim())) return (AbstractButton) x;
			if (x instanceof Container)
			{
				AbstractButton b = botao((Container) x, texto);
				if (b != null) return b;
			}
		}
		return null;
	}

	// The first component of class k inside c.
	static <T> T achar(Container c, Class<T> k)
	{
		for (Component x : c.getComponents())
		{
			if (k.isInstance(x)) return k.cast(x);
			if (x instanceof Container)
			{
				T t = achar((Container) x, k);
				if (t != null) return t;
			}
		}
		return null;
	}

	// Clicks the item of the first menu whose text is nome.
	static void menu(String nome)
	{
		JMenu m = fmeMain.frame.getJMenuBar().getMenu(0);
		for (int i = 0; i < m.getItemCount(); i++)
		{
			JMenuItem it = m.getItem(i);
			if (it != null && nome.equals(it.getText())) { it.doClick(); return; }
		}
		fail("sem o menu " + nome);
	}

	// The user types in the field and presses Enter.
	static void escrever(JTextField f, String t)
	{
		f.setText(t);
		f.postActionEvent();
	}

	// The user types in the text area and leaves it (focus lost).
	static void escrever(JTextArea a, String t)
	{
		a.setText(t);
		FocusEvent e = new FocusEvent(a, FocusEvent.FOCUS_LOST);
		for (FocusListener l : a.getFocusListeners()) l.focusLost(e);
	}

	// A cell edit by the user (visible column of the table).
	static void celula(CBTabela t, String tag, int row, Object v)
	{
		t.handler.setValueAt(v, row, coluna(t, tag));
	}

	// The visible column that shows the column tag (fails if hidden).
	static int coluna(CBTabela t, String tag)
	{
		int m = t.getColIndex(tag);
		for (int c = 0; c < t.handler.cdx.length; c++)
			if (t.handler.cdx[c] == m) return c;
		fail("coluna escondida: " + tag);
		return -1;
	}

	// Selects the row of the table.
	static void selecionar(CBTabela t, int row)
	{
		t.handler.j.setRowSelectionInterval(row, row);
	}

	// Ctrl+key on the table, as its KeyListeners receive it.
	static void tecla(CBTabela t, int codigo)
	{
		KeyEvent e = new KeyEvent(t.handler.j, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), KeyEvent.CTRL_DOWN_MASK, codigo, KeyEvent.CHAR_UNDEFINED);
		for (KeyListener l : t.handler.j.getKeyListeners()) l.keyPressed(e);
	}

	// The validation messages of the group and its subgroups, in order.
	static Vector<String> mensagens(CHValid_Grp g)
	{
		Vector<String> v = new Vector<String>();
		for (CHValid_Msg m : g.msgs) v.add(m.getText());
		for (CHValid_Grp s : g.grps) v.addAll(mensagens(s));
		return v;
	}

	// The same messages, one per line.
	static String texto(CHValid_Grp g)
	{
		StringBuilder s = new StringBuilder();
		for (String m : mensagens(g)) s.append(m).append('\n');
		return s.toString();
	}

	// The group itself (not its subgroups) has a message for the field key.
	static boolean tem(CHValid_Grp g, String key)
	{
		for (CHValid_Msg m : g.msgs)
			if (m.key.equals(key)) return true;
		return false;
	}
}
