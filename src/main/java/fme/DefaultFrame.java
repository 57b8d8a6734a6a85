package fme;

import java.util.HashMap;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;

/* The superclass of every page: its title label, the title text and its print job. */
abstract class DefaultFrame extends JInternalFrame
{
	private static final long serialVersionUID = 1L;

	JLabel jLabel_PAG = null;
	String titulo = "";
	CHPrint print_handler = null;
	HashMap params = new HashMap();

	public DefaultFrame()
	{
		super();
	}

	String get_text()
	{
		return titulo;
	}

	public void set_params(HashMap params)
	{
		this.params = params;
	}
}
